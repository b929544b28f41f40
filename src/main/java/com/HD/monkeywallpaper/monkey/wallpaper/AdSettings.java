/*
 * Plain data holder with five public long fields and twelve public String fields. It has no
 * methods, so every field starts at Java's default of zero or null.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

@SuppressWarnings("ALL")
public class AdSettings{
	public long dollar;
	public long thanx;
    public long reyes;
    public long amlankusum;
    public long imagined;
    public String neelambar;
    public String depending;
    public String surveyor11;
    public String surveyor12;
    public String surveyor21;
    public String surveyor22;
    public String surveyor31;
    public String surveyor32;
    public String surveyor41;
    public String surveyor42;
    public String pressed;
    public String electra;
}
