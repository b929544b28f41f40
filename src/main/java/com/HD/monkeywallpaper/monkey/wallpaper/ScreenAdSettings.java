package com.HD.monkeywallpaper.monkey.wallpaper;

/**
 * One screen's ad settings, parsed from a surveyor string of AdSettings:
 * "network,adId,showsPerDay,clicksPerDay,minHours,afterThis,upto,delayMs".
 * An empty or malformed string gives zeros and "", so that no ad is due.
 */
@SuppressWarnings("ALL")
public class ScreenAdSettings {
    public String network = "";
    public String adId = "";
    public long showsPerDay;
    public long clicksPerDay;
    public long minHours;
    public long afterThis;
    public long upto;
    public long delay;

    public ScreenAdSettings(String surveyor) {
        String[] parts = surveyor.split(",", -1);
        if (parts.length != 8) {
            return;
        }
        try {
            long[] numbers = new long[6];
            for (int i = 0; i < 6; i++) {
                numbers[i] = Long.parseLong(parts[i + 2].trim());
            }
            network = parts[0].trim();
            adId = parts[1].trim();
            showsPerDay = numbers[0];
            clicksPerDay = numbers[1];
            minHours = numbers[2];
            afterThis = numbers[3];
            upto = numbers[4];
            delay = numbers[5];
        }
        catch (NumberFormatException e) {
            // Leaves zeros and "": no ad is due.
        }
    }
}
