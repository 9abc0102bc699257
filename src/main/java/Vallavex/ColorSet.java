/*
 * Groups six nullable colors, a background and font each for prime, alternate and header, into one
 * serializable value.
 */
package Vallavex;

import java.awt.Color;
import java.io.Serializable;

public class ColorSet implements Serializable
{
    /**
     * Every field starts null until a caller assigns it directly.
     */
    public Color primeBg = null;
    public Color alternateBg = null;

    public Color primeFont = null;
    public Color alternateFont = null;
    
    public Color headerBg = null;
    public Color headerFont = null;
}
