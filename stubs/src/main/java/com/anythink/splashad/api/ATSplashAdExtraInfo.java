// Stand-in for the TopOn SDK's ATSplashAdExtraInfo (not served by the registries): details of a
// closed splash, a type only here.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
