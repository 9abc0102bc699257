package Vallavex;

import java.awt.Color;
import java.io.File;

/**
 * Some useful tools, as a collection of static methods.
 */
public class MyTools {
	
	//
	// We convert all commas in all numbers at all times. This
	// allows for a European user interface, but it will *break*
	// the case where someone want to entre a value shorthand,
	// e.g. "1,340" is read as "1.340" and 1340 cannot be entered
	// that way.
	//
	
	static final String ZEROES = "000000000000";
	/**
	 * Both constants hold twelve characters, so niceNumber can add at most twelve pad blanks or
	 * fill zeroes; a larger request makes substring throw.
	 */
	static final String BLANKS = "            ";

	/**
	 * Puts an empty bold tag before every ')' so BB code shows a plain parenthesis instead of a
	 * smilie, e.g. ":)" becomes ":[b][/b])".
	 */
	static String killBBCodeSmilies(String s) {
		String ans = "";
		StringBuffer work = new StringBuffer(s);
		char c;
		
		// This processes the string to replace each ) with a [b][/b]), to
		// prevent BB code from turning it into a smilie.
		for (int i=0; i < work.length(); i++) {
			c = work.charAt(i);
			if (c == ')') {
				work.deleteCharAt(i);
				work.insert(i, "[b][/b])");
				// With the loop's own i++ this lands just past the inserted ')'; stopping short
				// would find that ')' again and the loop would never end.
				i+=7; // skip past the inserted 8-char string
			}
		}
		
		// All done
		ans = work.toString();
		return ans;
	}
	
	/**
	 * Convert commas to points in case of(!) German.
	 * 
	 * @param s The string to process.
	 * @return String with commas replaced by points.
	 * 
	 */
	static String convertCommas(String s) {
		String ans = "";
		StringBuffer work = new StringBuffer(s);
		char c;
		// One char is swapped for one char, so indexes never shift, e.g. "1,340" becomes "1.340".
		for (int i=0; i < work.length(); i++) {
			c = work.charAt(i);
			if (c == ',') {
				work.deleteCharAt(i);
				work.insert(i, '.');
			}
		}
		ans = work.toString();
		return ans;
	}
	
	/**
	 * Assembles a nice HTML table as a String representing a short
	 * preview of the given color set.
	 */
	static String makeColorPreview(ColorSet colors) {
		String ans = "";
		String primeBg = "";
		String altBg = "";
		String primeFont = "";
		String altFont = "";
		String headerBg = "";
		String headerFont = "";
		
		// A null color leaves its fragment empty, so that property is left out rather than set to
		// "--null--".
		if (colors.primeBg != null)
			primeBg = (new StringBuffer(" background-color:")).append(MyTools.colorToHTML(colors.primeBg)).append(";").toString();
		if (colors.alternateBg != null)
			altBg = (new StringBuffer(" background-color:")).append(MyTools.colorToHTML(colors.alternateBg)).append(";").toString();
		if (colors.primeFont != null)
			primeFont = (new StringBuffer("color:")).append(MyTools.colorToHTML(colors.primeFont)).append(";").toString();
		if (colors.alternateFont != null)
			altFont = (new StringBuffer("color:")).append(MyTools.colorToHTML(colors.alternateFont)).append(";").toString();

		if (colors.headerBg != null)
			headerBg = (new StringBuffer(" background-color:")).append(MyTools.colorToHTML(colors.headerBg)).append(";").toString();
		if (colors.headerFont != null)
			headerFont = (new StringBuffer("color:")).append(MyTools.colorToHTML(colors.headerFont)).append(";").toString();
		
		// Every fragment ends in ';', so they chain inside one style attribute; Row 1 has no style
		// and inherits the table's prime colors.
		ans += (new StringBuffer("<table border=\"1\" width=100% style=\"")).append(primeBg).append(primeFont).append("font-family:Arial,sans-serif\">\n").toString();
		ans += (new StringBuffer("  <tr>\n    <th style=\"")).append(headerBg).append(headerFont).append("\">\n      Header\n    </th>\n  </tr>\n").toString();
		ans += "  <tr>\n    <td>\n      Row 1\n    </td>\n  </tr>\n";
		ans += (new StringBuffer("  <tr>\n    <td style=\"")).append(altBg).append(altFont).append("\">\n      Row 2\n    </td>\n  </tr>\n</table>").toString();
		return ans;
	}
	
	/**
	 * Returns a String in format #rrggbb representing
	 * the parameter color. Can be parsed back with
	 * parseColorString().
	 */
	static String colorToHTML(Color color) {
		// "--null--" fails parseColorString, which returns null, so a null color round-trips to
		// null.
		if (color == null)
			return "--null--";
		String ans = "#";
		char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

		// Alpha is dropped; /16 and %16 give the high and low hex digit of a 0..255 channel, e.g.
		// red 200 gives "c8".
		ans += digits[color.getRed() / 16];
		ans += digits[color.getRed() % 16];
		ans += digits[color.getGreen() / 16];
		ans += digits[color.getGreen() % 16];
		ans += digits[color.getBlue() / 16];
		ans += digits[color.getBlue() % 16];
		return ans;
	}
	
	/**
	 * Takes a #rrggbb String as produced by colorToHTML()
	 * and converts it back to the Color object.
	 */
	static Color parseColorString(String string) {
		// Only the first six characters after an optional '#' are read; anything after them is
		// ignored.
		if (string.length() < 6)
			return null;
		StringBuffer work = new StringBuffer(string);
		if (work.charAt(0) == '#')
			work.deleteCharAt(0);
		
		if (work.length() < 6)
			return null;
		
		// Ok, we have a valid length, convert our String into a color
		char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		int mult = 0x1;
		int rgb = 0x0;
		char c;
		int index;
		boolean valid = true;
		// Reads right to left with mult 1, 16, 256 and so on, case-insensitive, e.g. "#C80000"
		// gives 0xc80000 (red 200); one bad digit gives null.
		for (int i=5; valid && i > -1; i--) {
			c = work.charAt(i);
			index = -1;
			for (int j = 0; j < 16; j++) {
				if (Character.toLowerCase(c) == digits[j])
					index = j;
			}
			if (index != -1)
				rgb += mult * index;
			else valid = false;
			mult *= 16;		
		}
		if (valid)
			return new Color(rgb);
		else return null;
	}
	
	/**
	 * Takes a double and returns a String with a nicely formatted
	 * representation of the value. n is the desired number of
	 * digits in the fractional part, w is the minimum width of the
	 * String (negative values pad on the right).
	 */
	static String niceNumber(double val, int n, int w) {
		
		// Treat values very close to zero as zero
		if (Math.abs(val) < 0.00000000001) {
			// The zero branch also keeps tiny negatives from printing as "-0.00".
			String s = "0";
			if (n > 0) {
				s += ".";
				for (int i = 0; i < n; i++) s += "0";
			}
			if ((w > 0) & (w > s.length()))
				s = BLANKS.substring(0, w-s.length()) + s;
			else if ((w < 0) & (-w > s.length())) {
				w = -w;
				s += BLANKS.substring(0, w-s.length());
			}
			return s;
		}
		
		// Add a value equivalent to half of the displayed number of
		// digits after the comma (away from zero), so that rounding is
		// done correctly on the last digit.
		double incr = 0.5;
		// incr is half a unit in the last shown digit, e.g. n=2 gives 0.005, so 2.345 prints as
		// "2.35" once truncated.
		for (int j = n; j > 0; j--) incr /= 10;
		val += val < 0 ? -incr : incr;
		
		// Now convert to a nicely formatted String
		String s = Double.toString(val);
		// Double.toString uses an exponent below 1e-3 and from 1e7 up; a scale of at least 1 keeps
		// a '.' for dotIndex, e.g. 1.5E7 becomes "15000000.0".
		if (s.indexOf('E') > 0) { // written with an exponent: write it out in full
			java.math.BigDecimal b = new java.math.BigDecimal(s);
			s = b.setScale(Math.max(1, b.scale())).toPlainString();
		}
		int dotIndex = s.indexOf('.');
		int decimals = s.length() - dotIndex - 1;
		// Truncating here rounds half away from zero, since 0.5 was already added.
		if (n == 0) {	// integer
			s = s.substring(0, dotIndex);
		}
		else { // decimal
			if (n > decimals)	// add a few zeroes
				s = s + ((new StringBuffer()).append(ZEROES.substring(0, n - decimals))).toString();
			else if (decimals > n)	// cut off the end as we will round off
				s = s.substring(0, dotIndex + n + 1);
		}

		// Finally adjust the width as needed and we are done.
		if ((w > 0) & (w > s.length()))
			s = BLANKS.substring(0, w-s.length()) + s;
		else if ((w < 0) & (-w > s.length())) {
			w = -w;
			s += BLANKS.substring(0, w-s.length());
		}
		return s;
	}

	/**
	 * Takes a file reference and returns a String with the extension, or empty "".
	 */
	static String getExtension(File f) {
		String ext = "";
		String s = f.getName();
		int i = s.lastIndexOf('.');

		// A leading dot (".profile") or trailing dot ("a.") gives ""; "Data.TXT" gives "txt".
		if (i > 0 &&  i < s.length() - 1) {
			ext = s.substring(i+1).toLowerCase();
		}
		return ext;
	}
	
	/**
	 * Convenience function for a 'safe' conversion of a String
	 * to a double, which will not throw an exception, but
	 * return the corresponding input value.
	 * 
	 * @param _text String to convert
	 * @param _default value to use if the input parameter
	 *        cannot be converted
	 * @return the double value of the input String, or the
	 *         corresponding input value.
	 */
	static double text2double(String _text, double _default) {
		double ans = 0.0;
		try {
			// Commas become points first, so "1,5" gives 1.5; null or unparsable text gives
			// _default.
			ans = Double.valueOf(MyTools.convertCommas(_text)).doubleValue();
		} catch (Exception ex) {
			ans = _default;
		}
		return ans;
	}

	/**
	 * Convenience function for a 'safe' conversion of a String
	 * to an int, which will not throw an exception, but return the
	 * corresponding input value.
	 * 
	 * @param _text String to convert
	 * @param _default value to use if the input parameter
	 *        cannot be converted
	 * @return the int value of the input String, or the
	 *         corresponding input value.
	 */
	static int text2int(String _text, int _default) {
		int ans = 0;
		try {
			// No comma conversion here, so "1,5", null or text with surrounding blanks gives
			// _default.
			ans = Integer.valueOf(_text).intValue();
		} catch (Exception ex) {
			ans = _default;
		}
		return ans;
	}

}
