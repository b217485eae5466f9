/*
 * Holds the detected ROM code for the whole process; the -1 sentinel lies outside the three codes.
 */
package app.util;

/**
 * The ROM type found by {@link RomDetector#getRomType()}, kept for the process; -1 until detected.
 */
public class RomTypeCache {

    public static int romType = -1;
}
