// Stand-in for the TopOn SDK's ATNetworkConfirmInfo (not served by the registries): the base type of
// a network's download-confirm details.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
