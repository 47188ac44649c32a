// Stand-in for the TopOn SDK's ATAdInfo (not served by the registries): the shown ad's details, a
// type only here, since no ad is ever shown.
package com.anythink.core.api;

/**
 * None of the SDK's ad-detail getters.
 */
public class ATAdInfo {
}
