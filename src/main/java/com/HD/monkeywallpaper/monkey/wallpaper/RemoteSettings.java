package com.HD.monkeywallpaper.monkey.wallpaper;

/**
 * The remote settings node: its version and the ad settings it holds. Public fields, no behaviour.
 */
@SuppressWarnings("ALL")
public class RemoteSettings {
    public long underworld;
    public AdSettings sivakumaran;
}
