/*
 * Pins the text helpers by example: number rounding and padding, #rrggbb color parsing and
 * printing, integer parsing with a default, and defusing of closing brackets.
 */
package Vallavex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class MyToolsTest {

	@Test
	void niceNumberRoundsAndPads() {
		// 2.475 with 4 decimals becomes "2.4750", left-padded to width 8; width 0 adds nothing, a
		// too-short width never cuts, and a negative width pads on the right.
		assertEquals("  2.4750", MyTools.niceNumber(2.475, 4, 8));
		assertEquals("1.24", MyTools.niceNumber(1.23556, 2, 0));
		assertEquals("1.30", MyTools.niceNumber(1.3, 2, 3));
		assertEquals(" 12", MyTools.niceNumber(12, 0, 3));
		assertEquals("3  ", MyTools.niceNumber(2.6, 0, -3));
		assertEquals("  0.00", MyTools.niceNumber(1e-12, 2, 6));
		assertEquals("-1.3", MyTools.niceNumber(-1.26, 1, 0));
	}

	@Test
	void colorsParseAndPrintAsRrggbb() {
		assertEquals(new Color(0x3366cc), MyTools.parseColorString("#3366CC"));
		assertEquals(new Color(0x0a0b0c), MyTools.parseColorString("0a0b0c"));
		// Five digits, a non-hex digit or empty text all give null.
		assertNull(MyTools.parseColorString("#12345"));
		assertNull(MyTools.parseColorString("#12g456"));
		assertNull(MyTools.parseColorString(""));
		assertEquals("#0a0bff", MyTools.colorToHTML(new Color(0x0a0bff)));
		assertEquals("--null--", MyTools.colorToHTML(null));
	}

	@Test
	void textConversionsKeepTheDefaultOnBadInput() {
		assertEquals(-3, MyTools.text2int("-3", 9));
		assertEquals(9, MyTools.text2int("2,5", 9));
	}

	@Test
	void everyClosingBracketIsDefusedOnce() {
		// Each ')' gains an empty bold tag before it, so "8) x))" gets three insertions.
		assertEquals("8[b][/b]) x[b][/b])[b][/b])", MyTools.killBBCodeSmilies("8) x))"));
		assertEquals("none", MyTools.killBBCodeSmilies("none"));
	}
}
