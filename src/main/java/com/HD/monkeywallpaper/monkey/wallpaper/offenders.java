package com.HD.monkeywallpaper.monkey.wallpaper;

/**
 * One screen's ad settings, parsed from a surveyor string of reflecting:
 * "network,adId,showsPerDay,clicksPerDay,minHours,afterThis,upto,delayMs".
 * An empty or malformed string gives zeros and "", so that no ad is due.
 */
@SuppressWarnings("ALL")
public class offenders {
    public String crafted = "";
    public String corel = "";
    public long differing;
    public long awake;
    public long footage;
    public long kraft;
    public long master;
    public long comm;

    public offenders(String surveyor) {
        String[] parts = surveyor.split(",", -1);
        if (parts.length != 8) {
            return;
        }
        try {
            long[] numbers = new long[6];
            for (int i = 0; i < 6; i++) {
                numbers[i] = Long.parseLong(parts[i + 2].trim());
            }
            crafted = parts[0].trim();
            corel = parts[1].trim();
            differing = numbers[0];
            awake = numbers[1];
            footage = numbers[2];
            kraft = numbers[3];
            master = numbers[4];
            comm = numbers[5];
        }
        catch (NumberFormatException e) {
            // Leaves zeros and "": no ad is due.
        }
    }
}
