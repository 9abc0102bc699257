/*
 * Drives the whole program through createComponents as a user would, by working its fields, combo
 * boxes, buttons and table models, then checks the weapon lists, the analysis table, the report
 * and BBCode text, and the file round trips of weapon sets and colors. A fresh Vallavex_2 is built
 * before each test, so no state crosses tests. Buttons are found by their text with a depth-first
 * walk of the tabbed pane.
 */
package Vallavex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each use of the program, through createComponents as createAndShowGUI joins it. */
class Vallavex_2Test {
	Vallavex_2 app;
	JTabbedPane pane;

	@BeforeEach
	void start() {
		app = new Vallavex_2();
		// The cast relies on createComponents returning the tabbed pane that holds every panel.
		pane = (JTabbedPane)app.createComponents(false);
	}

	/** The n-th button (from 0) with this text, in the order the panels hold them. */
	AbstractButton button(String text, int n) {
		// The walk visits a parent before its children in child order, so for the paired buttons
		// index 0 is set 1's and index 1 is set 2's; get throws if fewer than n+1 match.
		List<AbstractButton> found = new ArrayList<AbstractButton>();
		collect(pane, text, found);
		return found.get(n);
	}

	void collect(Component c, String text, List<AbstractButton> found) {
		if(c instanceof AbstractButton && ((AbstractButton)c).getText().equals(text))
			found.add((AbstractButton)c);
		// Every Swing component is a Container, so the walk reaches buttons nested at any depth.
		if(c instanceof Container)
			for(Component child : ((Container)c).getComponents()) collect(child, text, found);
	}

	/**
	 * Any set other than 1 maps to set 2.
	 */
	WeaponList list(int set) { return set==1 ? app.m_weaponList1 : app.m_weaponList2; }
	JTable table(int set) { return set==1 ? app.m_weaponSetupTable1 : app.m_weaponSetupTable2; }

	@Test
	void startShowsTheThreeTabs() {
		// Titles are trimmed, so padding in the tab titles does not matter here.
		assertEquals(3, pane.getTabCount());
		assertEquals("Analysis", pane.getTitleAt(0).trim());
		assertEquals("Report", pane.getTitleAt(1).trim());
		assertEquals("BBCode Colors", pane.getTitleAt(2).trim());
	}

	@Test
	void editingAWeaponChangesItAndTheAnalysis() {
		for(int set = 1; set < 3; set++) {
			int[] events = {0};
			// Counts change events of the analysis model; a count above zero shows the edit in
			// this set's table reached the analysis.
			app.m_weaponAnalysis.addTableModelListener(e -> events[0]++);
			// Column 0 takes the average damage as text, and the comma form "6,5" reads as 6.5.
			table(set).getModel().setValueAt("6,5", 0, 0);
			assertEquals(6.5, list(set).getSpec(0).avDmg);
			assertTrue(events[0] > 0, "set " + set + " edit must refresh the analysis");
			// Text that does not parse leaves 6.5 in place.
			table(set).getModel().setValueAt("abc", 0, 0);
			assertEquals(6.5, list(set).getSpec(0).avDmg);
			// Column 3 sets the to-hit bonus; the default 19/x2 crit and power attack multiplier
			// 1.0 are unchanged.
			table(set).getModel().setValueAt("7", 0, 3);
			assertEquals("to hit: +7; avg. damage 6.5 (19/x2); power attack x 1.0", list(set).getSpec(0).toString());
			// Analysis column 1 or 2 at row 0 (AC 1) holds that set's damage with no power attack.
			assertEquals(list(set).getAverageDamage(1, 0), app.m_weaponAnalysis.getValueAt(0, set));
		}
	}

	@Test
	void addCopyRemoveKeepTheSelection() {
		for(int set = 1; set < 3; set++) {
			// A new list starts with one weapon, so one add gives two.
			button("Add Weapon", set - 1).doClick();
			assertEquals(2, list(set).getSpecCount());
			table(set).setRowSelectionInterval(1, 1);
			// the edit empties the table's selection; the selected index stays
			table(set).getModel().setValueAt("7", 1, 0);
			// Copy works on the remembered index 1, appends a separate object with avDmg 7 as row
			// 2, and restores the table selection to row 1.
			button("Copy Weapon", set - 1).doClick();
			assertEquals(3, list(set).getSpecCount());
			assertEquals(7.0, list(set).getSpec(2).avDmg);
			assertNotSame(list(set).getSpec(1), list(set).getSpec(2));
			assertEquals(1, table(set).getSelectedRow());
			table(set).getModel().setValueAt("9", 2, 0);
			table(set).setRowSelectionInterval(2, 2);
			// Removing the selected row 2 (avDmg 9) keeps the 7.0 weapon at row 1, still selected.
			button("Remove Weapon", set - 1).doClick();
			assertEquals(2, list(set).getSpecCount());
			assertEquals(7.0, list(set).getSpec(1).avDmg);
			assertEquals(1, table(set).getSelectedRow());
			// Two more removes empty the list; Copy and Remove on an empty list then leave the
			// count at zero.
			button("Remove Weapon", set - 1).doClick();
			button("Remove Weapon", set - 1).doClick();
			assertEquals(0, list(set).getSpecCount());
			button("Copy Weapon", set - 1).doClick();
			button("Remove Weapon", set - 1).doClick();
			assertEquals(0, list(set).getSpecCount());
		}
	}

	@Test
	void baseAttackAndPathfinderSetThePaColumns() {
		JComboBox[] bab = {app.m_babChooser1, app.m_babChooser2};
		AbstractButton[] pf = {app.m_pfPa1, app.m_pfPa2};
		for(int set = 1; set < 3; set++) {
			// Power attack columns are 4 for set 1 and 6 for set 2.
			int col = set==1 ? 4 : 6;
			assertEquals(0, app.m_weaponAnalysis.getValueAt(0, col));
			bab[set - 1].setSelectedItem(10);
			assertEquals(10, list(set).bab);
			// With base attack 10, AC 1 picks power attack 8 and AC 20 picks 10.
			assertEquals(8, app.m_weaponAnalysis.getValueAt(0, col));
			assertEquals(10, app.m_weaponAnalysis.getValueAt(19, col));
			pf[set - 1].doClick();
			assertTrue(list(set).usePathfinderPa);
			// The Pathfinder rule allows only 0 or 1 + 10/4 = 3, so AC 1 picks 3 and AC 15 picks
			// 0.
			assertEquals(3, app.m_weaponAnalysis.getValueAt(0, col));
			assertEquals(0, app.m_weaponAnalysis.getValueAt(14, col));
		}
	}

	@Test
	void analysisTableComparesBothSetsPerAc() {
		// Set 1 at 10 damage with base attacks 5 and 3 makes the two sets differ in every column.
		app.m_weaponSetup1.setValueAt("10", 0, 0);
		app.m_babChooser1.setSelectedItem(5);
		app.m_babChooser2.setSelectedItem(3);
		WeaponListAnalysisModel m = app.m_weaponAnalysis;
		// One row per AC from 1 to 100, so row is AC - 1; the loop checks the first, a middle and
		// the last row.
		assertEquals(100, m.getRowCount());
		for(int ac : new int[] {1, 15, 100}) {
			int row = ac - 1;
			int pa1 = app.m_weaponList1.getBestPowerAttack(ac, 5);
			int pa2 = app.m_weaponList2.getBestPowerAttack(ac, 3);
			double d1 = app.m_weaponList1.getAverageDamage(ac, pa1);
			double d2 = app.m_weaponList2.getAverageDamage(ac, pa2);
			// Columns: 0 AC, 1 and 2 each set's plain damage, 3 their difference, 4 to 7 each
			// set's best power attack and its damage, 8 the difference of those damages.
			assertEquals(ac, m.getValueAt(row, 0));
			assertEquals(app.m_weaponList1.getAverageDamage(ac, 0), m.getValueAt(row, 1));
			assertEquals(app.m_weaponList2.getAverageDamage(ac, 0), m.getValueAt(row, 2));
			// Differences are compared with a tolerance, the other columns exactly.
			assertEquals((Double)m.getValueAt(row, 1) - (Double)m.getValueAt(row, 2), (Double)m.getValueAt(row, 3), 1e-12);
			assertEquals(pa1, m.getValueAt(row, 4));
			assertEquals(d1, m.getValueAt(row, 5));
			assertEquals(pa2, m.getValueAt(row, 6));
			assertEquals(d2, m.getValueAt(row, 7));
			assertEquals(d1 - d2, (Double)m.getValueAt(row, 8), 1e-12);
		}
	}

	@Test
	void saveAndLoadAWeaponSet(@TempDir Path dir) throws Exception {
		WeaponList saved = app.m_weaponList1;
		// Every saved field gets a value unlike the defaults, so the round trip shows each is
		// written and read back.
		saved.addSpec(new WeaponSpec());
		saved.getSpec(1).avDmg = 7.5;
		saved.getSpec(1).critType = "Power Crit";
		saved.getSpec(1).setToHit(12);
		saved.name = "x";
		saved.bab = 12;
		saved.usePathfinderPa = true;
		File file = dir.resolve("x.dwset").toFile();
		assertTrue(app.saveList(saved, file));
		// Saving onto a folder returns false rather than throwing.
		assertFalse(app.saveList(saved, dir.toFile()));
		WeaponList loaded = app.loadList(file);
		assertEquals("x", loaded.name);
		assertEquals(12, loaded.bab);
		assertTrue(loaded.usePathfinderPa);
		// Weapons compare through toString, and the damage at AC 20 with power attack 3 must match
		// as well.
		assertEquals(saved.toString(), loaded.toString());
		assertEquals(saved.getAverageDamage(20, 3), loaded.getAverageDamage(20, 3));

		// a file that is no weapon set gives no list, so the set in the table stays
		Path text = Files.writeString(dir.resolve("text.dwset"), "no weapons here");
		assertNull(app.loadList(text.toFile()));

		// the choosers show folders and the files of their own kind
		javax.swing.filechooser.FileFilter filter = app.m_listChooser.getFileFilter();
		assertEquals("vallavex weapon set files", filter.getDescription());
		assertTrue(filter.accept(dir.toFile()));
		// An upper-case name passes, so the extension match ignores case.
		assertTrue(filter.accept(new File("A.DWSET")));
		assertFalse(filter.accept(new File("a.color")));
		assertTrue(app.m_colorSetChooser.getFileFilter().accept(new File("a.color")));
	}

	@Test
	void reportCoversFromToAcAndTheChosenSections() {
		app.m_listName1.setText("mine");
		// To below From drags From down and From above To pushes To up: To 12 then From 15 make To
		// 15, then To 11 makes From 11, so only AC 11 is reported.
		app.m_toChooser.setSelectedItem(12);
		app.m_fromChooser.setSelectedItem(15);
		assertEquals(15, app.m_toAc);
		app.m_toChooser.setSelectedItem(11);
		assertEquals(11, app.m_fromAc);
		button("Make Report", 0).doClick();
		String report = app.m_output.getText();
		assertTrue(report.startsWith("Primary set: mine; using BAB of 0:\nWeapon 1: to hit: +0;"));
		assertTrue(report.contains("Secondary set: Weapon Set 2"));
		assertTrue(report.contains("plain comparison:"));
		assertTrue(report.contains("power attack comparison:"));
		// Rows start with the AC padded to width 3, then tab-separated numbers; the default weapon
		// deals 2.4750 at AC 11.
		assertTrue(report.contains(" 11\t     2.4750\t      0\t     2.4750\n"));
		// No AC 10 or 12 row: the range is inclusive and no wider.
		assertFalse(report.contains(" 10\t") || report.contains(" 12\t"));
		// Equal damage in both sets is labelled "equal".
		assertTrue(report.contains(" 11\t  primary \t     2.4750\t     0.0000\t       equal\n"));

		app.m_weaponSetup2.setValueAt("9", 0, 0);
		// These buttons toggle sections off, leaving one power attack table and no plain
		// comparison.
		button("2nd Analysis", 0).doClick();
		button("Plain Comp.", 0).doClick();
		button("Make Report", 0).doClick();
		report = app.m_output.getText();
		assertFalse(report.contains("plain comparison:"));
		assertEquals(1, report.split("avg. PA damage").length - 1);
		// Set 2's 4.9500 against set 1's 2.4750 is a 100.00% lead for the secondary set.
		assertTrue(report.contains("secondary\t   0\t     4.9500\t     2.4750\t    100.00%"));
	}

	@Test
	void bbCodePhpbb2UsesTheColorsAndDefusesSmilies() {
		// Colors set directly appear as lowercase #rrggbb in the header and row tags.
		app.m_colors.primeFont = new Color(0x112233);
		app.m_colors.headerBg = new Color(0xaabbcc);
		button("BBCode PHPBB2", 0).doClick();
		String code = app.m_output.getText();
		assertTrue(code.startsWith("[table][mrow color=#aabbcc][color=#112233]Vallavex 2.6 Weapon Damage Analysis[/color]"));
		assertTrue(code.contains("[row][color=#112233] 10[/color][col][color=#112233]"));
		assertTrue(code.contains("(19/x2[b][/b]);"));
		// The count of ')' equals the count of "[b][/b])", so every bracket in the output is
		// defused.
		assertEquals(code.split("\\)").length - 1, code.split("\\[b\\]\\[/b\\]\\)").length - 1);
		assertTrue(code.endsWith("[/table]"));
	}

	@Test
	void bbCodeSmfUsesTabular() {
		button("BBCode SMF", 0).doClick();
		String code = app.m_output.getText();
		assertTrue(code.startsWith("[tabular][row][head]Vallavex 2.6 Weapon Damage Analysis[/head][/row]"));
		// AC values are padded to width 3, as in " 40".
		assertTrue(code.contains("[row][data] 40[/data][data]"));
		assertTrue(code.contains("[data]primary[/data]"));
		assertTrue(code.endsWith("[/tabular]"));
	}

	@Test
	void typedColorsSetTheColorFieldAndPreview() {
		// Fields follow the order of the ColorSet members checked below.
		JTextField[] fields = {app.m_primeBgInput, app.m_altBgInput, app.m_primeFontInput,
			app.m_altFontInput, app.m_headerBgInput, app.m_headerFontInput};
		String[] shown = {null};
		// Records the last preview text; the handlers must read m_bbColorPreview when the event
		// fires for the swap to take effect.
		app.m_bbColorPreview = new javax.swing.JEditorPane() {
			public void setText(String t) { shown[0] = t; }
		};
		for(int i = 0; i < fields.length; i++) {
			// Field i gets "#00AB1i"; Enter lowercases it, stores the color and refreshes the
			// preview.
			fields[i].setText("#00AB" + (10 + i));
			fields[i].postActionEvent();
			assertEquals("#00ab" + (10 + i), fields[i].getText());
			assertTrue(shown[0].contains("#00ab" + (10 + i)));
		}
		ColorSet c = app.m_colors;
		Color[] set = {c.primeBg, c.alternateBg, c.primeFont, c.alternateFont, c.headerBg, c.headerFont};
		for(int i = 0; i < set.length; i++)
			assertEquals(new Color(0x00ab10 + i), set[i]);
		// Text that is no color sets the member to null and the field to "--null--".
		app.m_headerFontInput.setText("#zz0000");
		app.m_headerFontInput.postActionEvent();
		assertEquals("--null--", app.m_headerFontInput.getText());
		assertNull(app.m_colors.headerFont);
	}

	@Test
	void saveAndLoadColors(@TempDir Path dir) {
		app.m_colors.primeBg = new Color(0x123456);
		app.m_colors.headerFont = new Color(0xfedcba);
		File file = dir.resolve("mine.color").toFile();
		app.saveColors(file);
		Vallavex_2 other = new Vallavex_2();
		other.createComponents(false);
		// Loading overwrites every member, so the red set here comes back as the file's null.
		other.m_colors.alternateFont = Color.red;
		other.loadColors(file);
		assertEquals(new Color(0x123456), other.m_colors.primeBg);
		assertEquals(new Color(0xfedcba), other.m_colors.headerFont);
		assertNull(other.m_colors.alternateFont);
		assertNull(other.m_colors.alternateBg);
	}
}
