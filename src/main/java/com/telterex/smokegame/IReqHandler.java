/*
 * Single-method callback for switching ads on or off; true means show.
 */
package com.telterex.smokegame;

public interface IReqHandler {
    void showAds( boolean show );
}
