/*
 * Builds a three-tab Swing window that compares two weapon sets and turns their damage figures
 * into a plain-text report or forum BBCode. createComponents must run first. It creates the two
 * WeaponList objects, their table models, and every chooser and checkbox that makeReport,
 * makeBBCodePHPBB2 and makeBBCodeSMF later read, and it attaches a listener object built with this
 * instance to each control. Each report builder walks the same inclusive AC range from m_fromAc to
 * m_toAc. For each AC it asks each list for its average damage without and with its best power
 * attack for the chosen base attack, and the checkboxes switch the report sections on or off.
 * Weapon sets and the color palette are saved and loaded as serialized objects, and every read
 * goes through one class filter.
 */
package Vallavex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;

/**
 * All GUI state lives in instance fields. The listener objects created with this instance and the
 * three report builders therefore read and change one shared set of lists, models, choosers and
 * colors.
 */
public class Vallavex_2{

	/**
	 * These are the table models over the two weapon lists, plus the analysis model that reads
	 * both lists. createComponents creates all three and points them at m_weaponList1 and
	 * m_weaponList2.
	 */
	WeaponListSetupModel m_weaponSetup1, m_weaponSetup2;
	WeaponListAnalysisModel m_weaponAnalysis;

	private JButton m_addSpecButton1;

	private JButton m_addSpecButton2;

	private JButton m_copySpecButton1;

	private JButton m_copySpecButton2;

	private JButton m_loadListButton1;

	private JButton m_loadListButton2;

	private JButton m_saveListButton1;

	private JButton m_saveListButton2;

	private JButton m_removeSpecButton1;

	private JButton m_removeSpecButton2;

	private JButton m_reportButton;

	/**
	 * m_fromAc and m_toAc bound the AC loop in every report builder, with both ends included. They
	 * start at FROM_AC and TO_AC. If m_fromAc is greater than m_toAc, the loops write no rows, but
	 * the section headings are still written.
	 */
	int m_selected1, m_selected2, m_fromAc, m_toAc;
	/**
	 * These are the two sets under comparison. The first is always reported as the primary set and
	 * the second as the secondary set, and each starts with one default WeaponSpec.
	 */
	WeaponList m_weaponList1, m_weaponList2;
	/**
	 * The BAB choosers hold only Integer items from 0 to 60, and the report builders unbox the
	 * selected item directly. Any item added here must therefore stay an Integer. The AC choosers
	 * also hold Integer items, from 1 to 100.
	 */
	JComboBox m_babChooser1, m_babChooser2, m_fromChooser, m_toChooser;
	/**
	 * This is the read-only text area on the Report tab. It starts with a welcome line, and its
	 * content is set outside this class's methods.
	 */
	JTextArea m_output;
	JTextField m_listName1, m_listName2;
	/**
	 * Each file chooser offers exactly one extension filter, because the accept-all choice is
	 * switched off in createComponents.
	 */
	JFileChooser m_listChooser, m_colorSetChooser;
	JTabbedPane pane;
	/**
	 * These four boxes decide which sections each report builder writes. All four are checked
	 * again on every call, so toggling one takes effect on the next report.
	 */
	private JCheckBox m_primaryAnalysis;
	private JCheckBox m_secondaryAnalysis;
	private JCheckBox m_plainComparison;
	private JCheckBox m_powerComparison;
	JCheckBox m_pfPa1, m_pfPa2;
	/**
	 * This is the current BBCode palette. Any of its six colors may be null, and makeBBCodePHPBB2
	 * then writes no color fragment or tag for it. loadColors replaces the whole object rather
	 * than its fields.
	 */
	ColorSet m_colors;
	/**
	 * This HTML preview of the palette starts from MyTools.makeColorPreview of the initial
	 * ColorSet.
	 */
	JEditorPane m_bbColorPreview;
	/**
	 * Each field is seeded with MyTools.colorToHTML of the matching m_colors entry when the tab is
	 * built, and each has its own action listener.
	 */
	JTextField m_primeBgInput, m_altBgInput, m_headerBgInput, m_primeFontInput, m_altFontInput,
	        m_headerFontInput;
	/**
	 * These tables show the two setup models. The same combo-box instances serve as cell editors
	 * for columns 4 to 8 of both tables.
	 */
	JTable m_weaponSetupTable1, m_weaponSetupTable2;

	/**
	 * Serializes the whole ColorSet to _file. Any exception, including one from opening or writing
	 * the file, becomes a false result instead of propagating. The try-with-resources closes the
	 * object stream before the file stream, and flush pushes the buffered bytes out before either
	 * close.
	 */
	final boolean saveColors(File _file)
	{
		try(java.io.FileOutputStream out = new java.io.FileOutputStream(_file);
		    java.io.ObjectOutputStream s = new java.io.ObjectOutputStream(out))
		{   s.writeObject(m_colors);
		    // Flushes explicitly so the buffered object data is written before the streams close.
		    s.flush();
		}
		catch(Exception e)
		{   return false;
		}
		return true;
	}

	/**
	 * Wraps _in in an object stream with a filter pattern. The pattern accepts classes in package
	 * Vallavex and its subpackages and in java and its subpackages, and !* rejects every other
	 * class. Both loaders open their files through this method. A file that names any other class
	 * makes readObject throw, and each loader turns that exception into its own failure result.
	 */
	private static java.io.ObjectInputStream openObjectStream(java.io.InputStream _in) throws java.io.IOException
	{   java.io.ObjectInputStream s = new java.io.ObjectInputStream(_in);
	    s.setObjectInputFilter(java.io.ObjectInputFilter.Config.createFilter("Vallavex.**;java.**;!*"));
	    return s;
	}

	/**
	 * m_colors is replaced only after readObject returns and the ColorSet cast succeeds. On any
	 * failure the previous palette stays and false is returned. A file holding some other allowed
	 * class fails the cast and is handled the same way. This method changes only m_colors: the
	 * text fields and the preview keep their old contents.
	 */
	final boolean loadColors(File _file)
	{   ColorSet ans = m_colors;
		try(java.io.FileInputStream in = new java.io.FileInputStream(_file);
		    java.io.ObjectInputStream s = openObjectStream(in))
		{   ans = (ColorSet)s.readObject();
		}
		catch(Exception e)
		{   return false;
		}
		m_colors = ans;
		return true;
	}

	/**
	 * Serializes the list with the same stream pattern as saveColors. It returns true only when
	 * the write and flush finish without any exception.
	 */
	public boolean saveList(WeaponList _list, File _file)
	{
		try(java.io.FileOutputStream out = new java.io.FileOutputStream(_file);
		    java.io.ObjectOutputStream s = new java.io.ObjectOutputStream(out))
		{   s.writeObject(_list);
		    s.flush();
		}
		catch(Exception e)
		{   return false;
		}
		return true;
	}

	/** Returns null when the file cannot be read as a weapon set. */
	public WeaponList loadList(File _file)
	{   WeaponList ans = new WeaponList();
		// The empty WeaponList created above never reaches the caller. A successful read replaces
		// it with the object from the file. Any failure replaces it with null, including a file
		// whose object is of another allowed class and fails the WeaponList cast.
		try(java.io.FileInputStream in = new java.io.FileInputStream(_file);
		    java.io.ObjectInputStream s = openObjectStream(in))
		{   ans = (WeaponList)s.readObject();
		}
		catch(Exception e)
		{   ans = null;
		}
		return ans;
	}

    /**
     * Builds all three tabs, stores the controls and models in fields that the report builders and
     * listeners read later, and returns the tabbed pane for the caller to put into a frame. One
     * GridBagConstraints object, c, is reused for all three panels. Each panel therefore resets
     * gridx, gridy and gridwidth before it places its first component.
     */
    public Component createComponents(boolean _literate) {

    	JPanel analysisPanel = new JPanel(new GridBagLayout());
    	JPanel reportPanel   = new JPanel(new GridBagLayout());
    	JPanel bbColorsPanel = new JPanel(new GridBagLayout());

    	// some utility objects
    	m_listChooser = new JFileChooser();
    	// With the accept-all filter turned off on the next line, the dwset filter is the only
    	// choice the dialog offers.
    	m_listChooser.addChoosableFileFilter(
    			new ExampleFileFilter("dwset", "vallavex weapon set files"));
    	m_listChooser.setAcceptAllFileFilterUsed(false);
    	// This is a relative path, so it resolves against the working directory of the process.
    	m_listChooser.setCurrentDirectory(new File("./weaponsets"));
    	m_colorSetChooser = new JFileChooser();
    	m_colorSetChooser.addChoosableFileFilter(
    			new ExampleFileFilter("color", "vallavex color set"));
    	m_colorSetChooser.setAcceptAllFileFilterUsed(false);
    	m_colorSetChooser.setCurrentDirectory(new File("./colors"));
    	// A fresh ColorSet is the starting palette. The color text fields and the preview further
    	// down read its entries, so it must exist before they are built.
    	m_colors = new ColorSet();

    	// defaults
    	m_fromAc = FROM_AC;
    	m_toAc   = TO_AC;

    	GridBagConstraints c = new GridBagConstraints();

    	// variables for the first panel
    	m_weaponList1 = new WeaponList();
    	m_weaponList2 = new WeaponList();
    	m_weaponList1.addSpec(new WeaponSpec());
    	m_weaponList2.addSpec(new WeaponSpec());
    	m_weaponSetup1 = new WeaponListSetupModel();
    	m_weaponSetup1.setData(m_weaponList1);
    	m_weaponSetup2 = new WeaponListSetupModel();
    	m_weaponSetup2.setData(m_weaponList2);
    	// The analysis model gets the same two list objects that the setup models were given.
    	m_weaponAnalysis = new WeaponListAnalysisModel();
    	m_weaponAnalysis.setData(m_weaponList1, m_weaponList2);
    	// This editor offers only the integers 1 to 4 for column 5.
    	JComboBox atChooser = new JComboBox();
    	atChooser.addItem(new Integer(1));
    	atChooser.addItem(new Integer(2));
    	atChooser.addItem(new Integer(3));
    	atChooser.addItem(new Integer(4));
    	JComboBox critRangeChooser = new JComboBox();
    	critRangeChooser.addItem(new Integer(20));
    	critRangeChooser.addItem(new Integer(19));
    	critRangeChooser.addItem(new Integer(18));
    	critRangeChooser.addItem(new Integer(17));
    	critRangeChooser.addItem(new Integer(15));
    	JComboBox critMultChooser = new JComboBox();
    	// Adds crit multipliers 1 through 16, because the loop stops before 17.
    	for(int i = 1; i < 17; i++)
    	{
    		critMultChooser.addItem(new Integer(i));
    	}
    	JComboBox powerMultChooser = new JComboBox();
    	// Adds 31 Double values from 0.0 to 15.0 in steps of 0.5. For example, i = 3 gives 1.5 and
    	// i = 30 gives 15.0.
    	for(int i = 0; i < 31; i++)
    	{
    		powerMultChooser.addItem(new Double(0.5*i));
    	}
    	// DefaultCellEditor hands the selected String back to the table model for column 8. These
    	// four labels are therefore the only values that column receives from editing.
    	JComboBox critTypeChooser = new JComboBox();
    	critTypeChooser.addItem("None");
    	critTypeChooser.addItem("Standard");
    	critTypeChooser.addItem("Power Crit");
    	critTypeChooser.addItem("Auto Confirm");

    	m_babChooser1 = new JComboBox();
    	// Adds 61 entries, for base attack 0 through 60. The first item, 0, is selected until the
    	// user picks another one, so makeReport sees a BAB of 0 by default.
    	for(int i = 0; i < 61; i++)
    	{
    		m_babChooser1.addItem(new Integer(i));
    	}
    	// Each BAB chooser and each Pathfinder box gets its own listener object, built with this
    	// instance.
    	m_babChooser1.addActionListener(new Vallavex2Closure(this));
    	m_babChooser2 = new JComboBox();
    	for(int i = 0; i < 61; i++)
    	{
    		m_babChooser2.addItem(new Integer(i));
    	}
    	m_babChooser2.addActionListener(new Vallavex2Closure2(this));
    	m_pfPa1 = new JCheckBox(" Pathfinder");
    	m_pfPa1.addActionListener(new Vallavex2Closure3(this));
    	m_pfPa2 = new JCheckBox(" Pathfinder");
    	m_pfPa2.addActionListener(new Vallavex2Closure4(this));

    	// Single selection keeps at most one selected row per table, and the selection listener
    	// reacts to changes in that row.
    	m_weaponSetupTable1 = new JTable(m_weaponSetup1);
    	m_weaponSetupTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	ListSelectionModel weaponSetupSM1 = m_weaponSetupTable1.getSelectionModel();
    	weaponSetupSM1.addListSelectionListener(new Vallavex2Closure5(this));
    	JScrollPane weaponSetupScrollPane1 = new JScrollPane(m_weaponSetupTable1,
    			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS ,
    			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	// Sets the preferred viewport to 700 by 100 pixels. pack in createAndShowGUI sizes the
    	// window from preferred sizes like this one.
    	m_weaponSetupTable1.setPreferredScrollableViewportSize(new Dimension(700, 100));
    	m_weaponSetup1.addTableModelListener(new Vallavex2Closure6(this));
    	TableColumn col = m_weaponSetupTable1.getColumnModel().getColumn(0);
    	col = m_weaponSetupTable1.getColumnModel().getColumn(4);
    	// Columns 4 to 8 edit through the combo boxes built above, so those cells accept only
    	// listed values: the power multiplier, the 1 to 4 choice, the crit range, the crit
    	// multiplier and the crit type.
    	col.setCellEditor(new DefaultCellEditor(powerMultChooser));
    	col = m_weaponSetupTable1.getColumnModel().getColumn(5);
    	col.setCellEditor(new DefaultCellEditor(atChooser));
    	col = m_weaponSetupTable1.getColumnModel().getColumn(6);
    	col.setCellEditor(new DefaultCellEditor(critRangeChooser));
    	col = m_weaponSetupTable1.getColumnModel().getColumn(7);
    	col.setCellEditor(new DefaultCellEditor(critMultChooser));
    	col = m_weaponSetupTable1.getColumnModel().getColumn(8);
    	col.setCellEditor(new DefaultCellEditor(critTypeChooser));

    	m_weaponSetupTable2 = new JTable(m_weaponSetup2);
    	m_weaponSetupTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	ListSelectionModel weaponSetupSM2 = m_weaponSetupTable2.getSelectionModel();
    	weaponSetupSM2.addListSelectionListener(new Vallavex2Closure7(this));
    	JScrollPane weaponSetupScrollPane2 = new JScrollPane( m_weaponSetupTable2,
    			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS ,
    			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	m_weaponSetupTable2.setPreferredScrollableViewportSize(new Dimension(700, 100));
    	m_weaponSetup2.addTableModelListener(new Vallavex2Closure8(this));
    	// The second table maps columns 4 to 8 to the same combo-box instances, each wrapped in a
    	// new DefaultCellEditor.
    	col = m_weaponSetupTable2.getColumnModel().getColumn(4);
    	col.setCellEditor(new DefaultCellEditor(powerMultChooser));
    	col = m_weaponSetupTable2.getColumnModel().getColumn(5);
    	col.setCellEditor(new DefaultCellEditor(atChooser));
    	col = m_weaponSetupTable2.getColumnModel().getColumn(6);
    	col.setCellEditor(new DefaultCellEditor(critRangeChooser));
    	col = m_weaponSetupTable2.getColumnModel().getColumn(7);
    	col.setCellEditor(new DefaultCellEditor(critMultChooser));
    	col = m_weaponSetupTable2.getColumnModel().getColumn(8);
    	col.setCellEditor(new DefaultCellEditor(critTypeChooser));

    	JTable weaponAnalysisTable = new JTable(m_weaponAnalysis);
    	weaponAnalysisTable.setPreferredScrollableViewportSize(new Dimension(700, 200));
    	JScrollPane weaponAnalysisScrollPane = new JScrollPane(weaponAnalysisTable,
    			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED ,
    			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	// Caps columns 0, 4 and 6 of the analysis table at 25 pixels wide, so the remaining
    	// columns share the rest of the 700-pixel width.
    	col = weaponAnalysisTable.getColumnModel().getColumn(0);
    	col.setMaxWidth(25);
    	col = weaponAnalysisTable.getColumnModel().getColumn(4);
    	col.setMaxWidth(25);
    	col = weaponAnalysisTable.getColumnModel().getColumn(6);
    	col.setMaxWidth(25);

    	JLabel paLabel1 = new JLabel(" Base Attack ");
    	JLabel paLabel2 = new JLabel(" Base Attack ");
    	// The text of these fields becomes the set names in every report. It is read fresh on each
    	// call.
    	m_listName1 = new JTextField("Weapon Set 1", 40);
    	m_listName2 = new JTextField("Weapon Set 2", 40);
    	// Each button gets its own listener object, so the first and second sets never share a
    	// handler.
    	m_addSpecButton1 = new JButton("Add Weapon");
    	m_addSpecButton1.addActionListener(new Vallavex2Closure9(this));
    	m_addSpecButton2 = new JButton("Add Weapon");
    	m_addSpecButton2.addActionListener(new Vallavex2Closure10(this));
    	m_copySpecButton1 = new JButton("Copy Weapon");
    	m_copySpecButton1.addActionListener(new Vallavex2Closure11(this));
    	m_copySpecButton2 = new JButton("Copy Weapon");
    	m_copySpecButton2.addActionListener(new Vallavex2Closure12(this));
    	m_removeSpecButton1 = new JButton("Remove Weapon");
    	m_removeSpecButton1.addActionListener(new Vallavex2Closure13(this));
    	m_removeSpecButton2 = new JButton("Remove Weapon");
    	m_removeSpecButton2.addActionListener(new Vallavex2Closure14(this));
    	m_loadListButton1 = new JButton("Load");
    	m_loadListButton1.addActionListener(new Vallavex2Closure15(this));
        m_loadListButton2 = new JButton("Load");
        m_loadListButton2.addActionListener(new Vallavex2Closure16(this));
    	m_saveListButton1 = new JButton("Save");
    	m_saveListButton1.addActionListener(new Vallavex2Closure17(this));
        m_saveListButton2 = new JButton("Save");
        m_saveListButton2.addActionListener(new Vallavex2Closure18(this));

    	// The Analysis tab uses a grid. Rows 0 and 3 hold a set name spanning 8 columns. Rows 1
    	// and 4 hold that set's table. Rows 2 and 5 hold eight controls, one per column. Row 6
    	// holds the analysis table.
    	c.gridx = 0; c.gridy = 0; c.gridwidth = 8;
    	analysisPanel.add(m_listName1, c);
    	c.gridy++;
    	analysisPanel.add(weaponSetupScrollPane1, c);
    	// The width drops to 1 here so the eight controls that follow each take one grid column,
    	// with gridx running from 0 to 7.
    	c.gridy++; c.gridwidth = 1;
    	analysisPanel.add(m_addSpecButton1, c);
    	c.gridx++;
    	analysisPanel.add(m_copySpecButton1, c);
    	c.gridx++;
    	analysisPanel.add(m_removeSpecButton1, c);
    	c.gridx++;
    	analysisPanel.add(paLabel1, c);
    	c.gridx++;
    	analysisPanel.add(m_babChooser1, c);
    	c.gridx++;
    	analysisPanel.add(m_pfPa1, c);
    	c.gridx++;
    	analysisPanel.add(m_loadListButton1, c);
    	c.gridx++;
    	analysisPanel.add(m_saveListButton1, c);
    	// gridx is reset and the span widened again before the second set's name. Without this,
    	// the name would start in the last button column.
    	c.gridx = 0; c.gridy++; c.gridwidth = 8;
    	analysisPanel.add(m_listName2, c);
    	c.gridy++;
    	analysisPanel.add(weaponSetupScrollPane2, c);
    	c.gridy++; c.gridwidth = 1;
    	analysisPanel.add(m_addSpecButton2, c);
    	c.gridx++;
    	analysisPanel.add(m_copySpecButton2, c);
    	c.gridx++;
    	analysisPanel.add(m_removeSpecButton2, c);
    	c.gridx++;
    	analysisPanel.add(paLabel2, c);
    	c.gridx++;
    	analysisPanel.add(m_babChooser2, c);
    	c.gridx++;
    	analysisPanel.add(m_pfPa2, c);
    	c.gridx++;
    	analysisPanel.add(m_loadListButton2, c);
    	c.gridx++;
    	analysisPanel.add(m_saveListButton2, c);
    	// gridx is still 7 after the second button row, so it is reset to 0 along with the
    	// 8-column span.
    	c.gridy++;
    	c.gridx = 0; c.gridwidth = 8;
    	analysisPanel.add(weaponAnalysisScrollPane, c);

    	// The area starts as 20 rows by 45 columns, but the scroll pane's preferred size below
    	// decides the visible size.
    	m_output = new JTextArea("Welcome!", 20, 45);
    	m_output.setEditable(false);
    	JScrollPane reportScrollPane = new JScrollPane(m_output,
    			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED ,
    			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	reportScrollPane.setPreferredSize(new Dimension(700, 500));
    	m_reportButton = new JButton("Make Report");
    	m_reportButton.addActionListener(new Vallavex2Closure19(this));
    	JButton bbCodeButton = new JButton("BBCode PHPBB2");
    	bbCodeButton.addActionListener(new Vallavex2Closure20(this));
    	JButton bbCodeButton2 = new JButton("BBCode SMF");
    	bbCodeButton2.addActionListener(new Vallavex2Closure21(this));
    	m_fromChooser = new JComboBox();
    	// ACS_SUPPORTED - 99 is 101, so both AC choosers list the values 1 through 100.
    	for(int i = 1; i < ACS_SUPPORTED - 99; i++)
    	{
    		m_fromChooser.addItem(new Integer(i));
    	}
    	// The listener is attached before setSelectedItem, so selecting FROM_AC here notifies it
    	// just as a user's choice would. setSelectedItem finds the entry with equals, so a new
    	// Integer of the same value matches the stored item.
    	m_fromChooser.addActionListener(new Vallavex2Closure22(this));
    	m_fromChooser.setSelectedItem(new Integer(FROM_AC));
    	m_toChooser = new JComboBox();
    	for(int i = 1; i < ACS_SUPPORTED - 99; i++)
    	{
    		m_toChooser.addItem(new Integer(i));
    	}
    	// Same order as for the from chooser: the listener is attached first, then TO_AC is
    	// selected.
    	m_toChooser.addActionListener(new Vallavex2Closure23(this));
    	m_toChooser.setSelectedItem(new Integer(TO_AC));
    	JLabel fromLabel = new JLabel("from AC");
    	JLabel toLabel   = new JLabel("   to AC");
    	// All four sections start switched on.
    	m_primaryAnalysis = new JCheckBox("1st Analysis");
    	m_primaryAnalysis.setSelected(true);
    	m_secondaryAnalysis = new JCheckBox("2nd Analysis");
    	m_secondaryAnalysis.setSelected(true);
    	m_plainComparison = new JCheckBox("Plain Comp.");
    	m_plainComparison.setSelected(true);
    	m_powerComparison = new JCheckBox("PA Comp.");
    	m_powerComparison.setSelected(true);

    	// c still carries gridwidth 8 and gridy 6 from the Analysis tab, so both are reset here.
    	c.gridwidth = 1;
    	c.gridx = 0; c.gridy = 0;
    	reportPanel.add(m_primaryAnalysis, c);
    	c.gridx++;
    	reportPanel.add(m_secondaryAnalysis, c);
    	c.gridx++;
    	reportPanel.add(m_plainComparison, c);
    	c.gridx++;
    	reportPanel.add(m_powerComparison, c);
    	c.gridx = 0; c.gridy++;
    	reportPanel.add(fromLabel, c);
    	c.gridx++;
    	reportPanel.add(m_fromChooser, c);
    	c.gridx++;
    	reportPanel.add(toLabel, c);
    	c.gridx++;
    	reportPanel.add(m_toChooser, c);
    	c.gridx++;
    	reportPanel.add(m_reportButton, c);
    	c.gridx++;
    	reportPanel.add(bbCodeButton, c);
    	c.gridx++;
    	reportPanel.add(bbCodeButton2, c);
    	c.gridy++;
    	// The report area spans the seven columns used by the row of labels, choosers and buttons
    	// above it.
    	c.gridx = 0; c.gridwidth = 7;
    	reportPanel.add(reportScrollPane, c);

    	// variables for the BBCode colors panel
    	m_bbColorPreview = new JEditorPane();
    	m_bbColorPreview.setContentType("text/html");
    	m_bbColorPreview.setEditable(false);
    	m_bbColorPreview.setPreferredSize(new Dimension(200, 100));
    	// The preview renders the starting palette as HTML through MyTools.makeColorPreview.
    	m_bbColorPreview.setText(MyTools.makeColorPreview(m_colors));
    	// Both scrollbars are turned off, so the preview shows only what fits in its 200 by 100
    	// size.
    	JScrollPane bbColorPreviewScrollPane = new JScrollPane(m_bbColorPreview,
    			ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER ,
    			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    	JLabel primeBgLabel = new JLabel("background 1: ");
    	m_primeBgInput = new JTextField(MyTools.colorToHTML(m_colors.primeBg),10);
    	m_primeBgInput.addActionListener(new Vallavex2Closure24(this));
    	JLabel altBgLabel = new JLabel("background 2: ");
    	m_altBgInput = new JTextField(MyTools.colorToHTML(m_colors.alternateBg),10);
    	m_altBgInput.addActionListener(new Vallavex2Closure25(this));
    	JLabel primeFontLabel = new JLabel("text 1: ");
    	m_primeFontInput = new JTextField(MyTools.colorToHTML(m_colors.primeFont),10);
    	m_primeFontInput.addActionListener(new Vallavex2Closure26(this));
    	JLabel altFontLabel = new JLabel("text 2: ");
    	m_altFontInput = new JTextField(MyTools.colorToHTML(m_colors.alternateFont),10);
    	m_altFontInput.addActionListener(new Vallavex2Closure27(this));
    	JLabel headerBgLabel = new JLabel("header background: ");
    	m_headerBgInput = new JTextField(MyTools.colorToHTML(m_colors.headerBg),10);
    	m_headerBgInput.addActionListener(new Vallavex2Closure28(this));
    	JLabel headerFontLabel = new JLabel("header text: ");
    	m_headerFontInput = new JTextField(MyTools.colorToHTML(m_colors.headerFont),10);
    	m_headerFontInput.addActionListener(new Vallavex2Closure29(this));
    	JButton loadColorsButton = new JButton("load colors");
    	loadColorsButton.addActionListener(new Vallavex2Closure30(this));
    	JButton saveColorsButton = new JButton("save colors");
    	saveColorsButton.addActionListener(new Vallavex2Closure31(this));
    	JButton primeBgButton = new JButton(" pick ");
    	primeBgButton.addActionListener(new Vallavex2Closure32(this));
    	JButton altBgButton = new JButton(" pick ");
    	altBgButton.addActionListener(new Vallavex2Closure33(this));
    	JButton headerBgButton = new JButton(" pick ");
    	headerBgButton.addActionListener(new Vallavex2Closure34(this));
    	JButton primeFontButton = new JButton(" pick ");
    	primeFontButton.addActionListener(new Vallavex2Closure35(this));
    	JButton altFontButton = new JButton(" pick ");
    	altFontButton.addActionListener(new Vallavex2Closure36(this));
    	JButton headerFontButton = new JButton(" pick ");
    	headerFontButton.addActionListener(new Vallavex2Closure37(this));

    	// The BBCode Colors tab uses a grid. Column 0 holds the labels, column 1 the text fields
    	// and column 2 the pick buttons for rows 0 to 5. Row 6 holds the load and save buttons.
    	// The preview sits in column 3 and spans rows 0 to 5.
    	c.gridx = 0; c.gridy = 0; c.gridwidth = 1;
    	// The NORTHWEST anchor affects only components added from here on, because this is the
    	// last panel laid out with c.
    	c.anchor = GridBagConstraints.NORTHWEST;
    	bbColorsPanel.add(headerBgLabel, c);
    	c.gridx++;
    	bbColorsPanel.add(m_headerBgInput, c);
    	c.gridx++;
    	bbColorsPanel.add(headerBgButton, c);
    	c.gridx++;
    	// A gridheight of 6 lets the preview span all six color rows. It is set back to 1 right
    	// after, so the later cells each take one row.
    	c.gridheight = 6;
    	bbColorsPanel.add(bbColorPreviewScrollPane, c);
    	c.gridheight = 1;
    	c.gridx = 0; c.gridy++;
    	bbColorsPanel.add(headerFontLabel, c);
    	c.gridx++;
    	bbColorsPanel.add(m_headerFontInput, c);
    	c.gridx++;
    	bbColorsPanel.add(headerFontButton, c);
    	c.gridx = 0; c.gridy++;
    	bbColorsPanel.add(primeBgLabel, c);
    	c.gridx++;
    	bbColorsPanel.add(m_primeBgInput, c);
    	c.gridx++;
    	bbColorsPanel.add(primeBgButton, c);
    	c.gridx = 0; c.gridy++;
    	bbColorsPanel.add(primeFontLabel, c);
    	c.gridx++;
    	bbColorsPanel.add(m_primeFontInput, c);
    	c.gridx++;
    	bbColorsPanel.add(primeFontButton, c);
    	c.gridx = 0; c.gridy++;
    	bbColorsPanel.add(altBgLabel, c);
    	c.gridx++;
    	bbColorsPanel.add(m_altBgInput, c);
    	c.gridx++;
    	bbColorsPanel.add(altBgButton, c);
    	c.gridx = 0; c.gridy++;
    	bbColorsPanel.add(altFontLabel, c);
    	c.gridx++;
    	bbColorsPanel.add(m_altFontInput, c);
    	c.gridx++;
    	bbColorsPanel.add(altFontButton, c);
    	c.gridx = 0; c.gridy++;
    	bbColorsPanel.add(loadColorsButton, c);
    	c.gridx++;
    	bbColorsPanel.add(saveColorsButton, c);

    	// put the panels into tabs
    	pane = new JTabbedPane(JTabbedPane.TOP);
    	pane.addTab("    Analysis   ", analysisPanel);
    	pane.addTab("     Report    ", reportPanel);
    	pane.addTab(" BBCode Colors ", bbColorsPanel);

    	return pane;
    	}

	/**
	 * Builds the plain-text report from the current state of the controls. It writes each set's
	 * heading line and toString listing, then a per-AC table for each checkbox that is selected.
	 * In every AC row, the plain damage column calls getAverageDamage with 0. The power-attack
	 * columns call it with the value j that getBestPowerAttack returns for that AC and BAB.
	 */
	public String makeReport()
	{   String ans = "";
		// Unboxes the selected items. createComponents must have run first: it fills both choosers
		// with Integer items, and the first item starts out selected.
		int bab1 = (Integer)m_babChooser1.getSelectedItem();
		int bab2 = (Integer)m_babChooser2.getSelectedItem();

	    // First part of the report:  the primary set and its analysis
	    ans += "Primary set: ";
	    ans += m_listName1.getText();
		ans += "; using BAB of ".concat(String.valueOf(bab1));
		// usePathfinderPa is read straight from the list. It only adds a note to the heading and
		// does not change the loop below.
		if(m_weaponList1.usePathfinderPa)
		{
			ans += " with Pathfinder rules";
		}
		ans += ":\n";
	    ans += m_weaponList1.toString();

		// The Primary set heading and listing are always written. Only the AC table depends on
		// this checkbox.
		if(m_primaryAnalysis.isSelected())
		{
	    ans += "------------------------------------------------------------------------\n";
	    ans += " AC\tavg. damage\tbest PA\tavg. PA damage\n";

	    // Both bounds are included. With the defaults 10 and 40, the loop writes 31 rows.
	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += MyTools.niceNumber(i, 0, 3)+"\t ";
	        ans += MyTools.niceNumber(m_weaponList1.getAverageDamage(i, 0), 4, 10)+"\t ";
	        // j is the best power attack for this AC and the first BAB. It is printed and then
	        // reused for the PA damage column.
	        int j = m_weaponList1.getBestPowerAttack(i, bab1);
	        ans += MyTools.niceNumber(j, 0, 6)+"\t ";
	        ans += MyTools.niceNumber(m_weaponList1.getAverageDamage(i, j), 4, 10)+"\n";
	    }
		}

	    ans += "\n\n";

	    // Second part of the report:  the secondary set and its analysis
	    ans += "Secondary set: ";
	    ans += m_listName2.getText();
		ans += "; using BAB of ".concat(String.valueOf(bab2));
		if(m_weaponList2.usePathfinderPa)
		{
			ans += " with Pathfinder rules";
		}
	    ans += ":\n";
	    ans += m_weaponList2.toString();

	    if(m_secondaryAnalysis.isSelected())
	    {
	    ans += "------------------------------------------------------------------------\n";
	    ans += " AC\tavg. damage\tbest PA\tavg. PA damage\n";

	    // Same loop as for the primary set, using the second list and bab2.
	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += MyTools.niceNumber(i, 0, 3)+"\t ";
	        ans += MyTools.niceNumber(m_weaponList2.getAverageDamage(i, 0), 4, 10)+"\t ";
	        int j = m_weaponList2.getBestPowerAttack(i, bab2);
	        ans += MyTools.niceNumber(j, 0, 6)+"\t ";
	        ans += MyTools.niceNumber(m_weaponList2.getAverageDamage(i, j), 4, 10)+"\n";
	    }
	    }

	    ans += "\n\n";

	    // Third part of the report:  the plain damage comparison
	    if(m_plainComparison.isSelected())
	    {
	    ans += "plain comparison:\n";
	    ans += "------------------------------------------------------------------------\n";
	    ans += " AC\tbetter set\t   damage  \t   margin  \t   ratio\n";
	    // A tie goes to the else branch. That row names the primary set, shows a margin of 0, and
	    // writes "equal" instead of a ratio.
	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += MyTools.niceNumber(i, 0, 3)+"\t ";
	        double d1 = m_weaponList1.getAverageDamage(i, 0);
	        double d2 = m_weaponList2.getAverageDamage(i, 0);
	        if(d2 > d1) // the second set is better
	        {   ans += "secondary\t ";
	            ans += MyTools.niceNumber(d2, 4, 10)+"\t ";
	            ans += MyTools.niceNumber(d2 - d1, 4, 10)+"\t ";
	            // The ratio is the percentage by which the better set beats the other one. For d1
	            // = 10 and d2 = 12, it is 100 * (12 / 10) - 100 = 20, and the margin is 2.
	            ans += MyTools.niceNumber(100 * (d2 / d1) - 100, 2, 10)+"%\n";
	        }
	        else // the first set is better
	        {   ans += " primary \t ";
	            ans += MyTools.niceNumber(d1, 4, 10)+"\t ";
	            ans += MyTools.niceNumber(d1 - d2, 4, 10)+"\t ";
	            if(d1 > d2)
	            {   ans += MyTools.niceNumber(100 * (d1 / d2) - 100, 2, 10)+"%";
	            }
	            else
	            {    ans += "      equal";
	            }
	            ans += "\n";
	        }
	    }
	    ans += "\n\n";
	    }

	    // Fourth part of the report:  the PA damage comparison
	    if(m_powerComparison.isSelected())
	    {
	    ans += "power attack comparison:\n";
	    ans += "------------------------------------------------------------------------\n";
	    ans += " AC\tbetter set\t PA \t   damage  \t   margin  \t   ratio\n";
	    // Each set gets its own best power attack for its own BAB, so j and k can differ. The PA
	    // column shows the value belonging to the winning set.
	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += MyTools.niceNumber(i, 0, 3)+"\t ";
	        int j = m_weaponList1.getBestPowerAttack(i, bab1);
	        int k = m_weaponList2.getBestPowerAttack(i, bab2);
	        double d1 = m_weaponList1.getAverageDamage(i, j);
	        double d2 = m_weaponList2.getAverageDamage(i, k);
	        if(d2 > d1) // the second set is better
	        {   ans += "secondary\t ";
	            ans += MyTools.niceNumber(k, 0, 3)+"\t ";
	            ans += MyTools.niceNumber(d2, 4, 10)+"\t ";
	            ans += MyTools.niceNumber(d2 - d1, 4, 10)+"\t";
	            // Without the inner parentheses, this evaluates left to right as (100 * d2) / d1,
	            // the same percentage as in the plain comparison.
	            ans += MyTools.niceNumber(100 * d2 / d1 - 100, 2, 10)+"%\n";
	        }
	        else // the first set is better
	        {   ans += " primary \t ";
	            ans += MyTools.niceNumber(j, 0, 3)+"\t ";
	            ans += MyTools.niceNumber(d1, 4, 10)+"\t ";
	            ans += MyTools.niceNumber(d1 - d2, 4, 10)+"\t";
	            if(d1 > d2)
	            {   ans += MyTools.niceNumber(100 * d1 / d2 - 100, 2, 10)+"%";
	            }
	            else
	            {    ans += "      equal";
	            }
	            ans += "\n";
	        }
	    }
	    }
	    return ans;
	}

	/**
	 * Produces the same sections as makeReport, written as phpBB2-style BBCode tables colored from
	 * m_colors. Each color becomes either an attribute fragment or an opening tag. It becomes an
	 * empty string when its ColorSet entry is null. Each font tag has a close string that is empty
	 * in exactly the same case, so the open and close tags always come in pairs.
	 */
	public String makeBBCodePHPBB2()
	{   String ans = "";
	    // Background fragments go inside the opening table or row tag. For example, a set primeBg
	    // gives "[table color=" followed by colorToHTML's text and "]". A null primeBg leaves a
	    // bare "[table]".
	    String primeBg = m_colors.primeBg != null ? " color=".concat(MyTools.colorToHTML(m_colors.primeBg)) : "";
		String altBg   = m_colors.alternateBg != null ? " color=".concat(MyTools.colorToHTML(m_colors.alternateBg)) : "";
		String primeFont = m_colors.primeFont != null ?
		                   (new StringBuffer("[color=")).
		                   append(MyTools.colorToHTML(m_colors.primeFont)).
		                   append("]").toString() : "";
		String altFont   = m_colors.alternateFont != null ?
		                   (new StringBuffer("[color=")).
		                   append(MyTools.colorToHTML(m_colors.alternateFont)).
		                   append("]").toString() : "";
		String headerBg = m_colors.headerBg != null ? " color=".concat(MyTools.colorToHTML(m_colors.headerBg)) : "";
		// With no header font set, headers reuse the primary font tag and its close string, so
		// header text then matches body text.
		String headerFont = m_colors.headerFont != null ?
		                   (new StringBuffer("[color=")).
		                   append(MyTools.colorToHTML(m_colors.headerFont)).
		                   append("]").toString() : primeFont;
		String primeClose = (m_colors.primeFont != null ? "[/color]" : "");
		String altClose = (m_colors.alternateFont != null ? "[/color]" : "");
		String headerClose = (m_colors.headerFont != null ? "[/color]" : primeClose);
		// The secondary heading and listing are written when any section involving the second set
		// is selected, not only the second analysis.
		boolean showSecondary = m_secondaryAnalysis.isSelected() ||
		                        m_plainComparison.isSelected() ||
		                        m_powerComparison.isSelected();

		int bab1 = (Integer)m_babChooser1.getSelectedItem();
		int bab2 = (Integer)m_babChooser2.getSelectedItem();

	    // First part of the report:  the list of specs analyzed
		ans += (new StringBuffer("[table")).append(primeBg).append("][mrow").append(headerBg).append("]");
		ans += (new StringBuffer(headerFont)).append("Vallavex ").append(VERSION).append(" Weapon Damage Analysis").append(headerClose);
		ans += "[row]".concat(primeFont);
	    ans += (new StringBuffer("Primary Set: ")).append(m_listName1.getText()).append("; using BAB of ").append(bab1);
		if(m_weaponList1.usePathfinderPa)
		{
			ans += " with Pathfinder rules";
		}
		ans += "\n";
	    ans += m_weaponList1.toString();
	    ans += primeClose;
	    // When the primary analysis is on, the title table is closed and a new one opened for the
	    // AC rows. After those rows, a fresh bare table is opened, and it gets its own title row
	    // if the second set is shown.
	    if(m_primaryAnalysis.isSelected())
	    {
	    ans += (new StringBuffer("[/table][table")).append(primeBg).append("][mrow").append(headerBg).append("]")
	                        .append(headerFont).append("AC").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("damage ").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("best PA").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("PA damage").append(headerClose).append("\n");

	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += (new StringBuffer("[row]")).append(primeFont).append(MyTools.niceNumber(i, 0, 3)).append(primeClose);
	        ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(m_weaponList1.getAverageDamage(i, 0), 4, 10)).append(primeClose);
	        int j = m_weaponList1.getBestPowerAttack(i, bab1);
	        ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(j, 0, 6)).append(primeClose);
	        ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(m_weaponList1.getAverageDamage(i, j), 4, 10)).append(primeClose).append("\n");
	    }
	    ans += "[/table]\n[table]";
	    if(showSecondary)
	    {
	    	ans += (new StringBuffer("[mrow")).append(headerBg).append("]");
	    	ans += (new StringBuffer(headerFont)).append("Vallavex ").append(VERSION).append(" Weapon Damage Analysis").append(headerClose);
	    }
	    }
	    // The secondary listing row uses the alternate background in its row tag and the alternate
	    // font around its text.
	    if(showSecondary)
	    {
	    ans += (new StringBuffer("[row")).append(altBg).append("]").append(altFont);
	    ans += (new StringBuffer("Secondary Set: ")).append(m_listName2.getText()).append("; using BAB of ").append(bab2);
		if(m_weaponList2.usePathfinderPa)
		{
			ans += " with Pathfinder rules";
		}
	    ans += "\n";
	    ans += m_weaponList2.toString();
	    ans += altClose;
	    }
	    // The secondary analysis closes whatever table is open at this point and starts one with
	    // the alternate background.
	    if(m_secondaryAnalysis.isSelected())
	    {
	    ans += (new StringBuffer("[/table][table")).append(altBg).append("][mrow").append(headerBg).append("]")
	                        .append(headerFont).append("AC").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("damage ").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("best PA").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("PA damage").append(headerClose).append("\n");

	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += (new StringBuffer("[row]")).append(altFont).append(MyTools.niceNumber(i, 0, 3)).append(altClose);
	        ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(m_weaponList2.getAverageDamage(i, 0), 4, 10)).append(altClose);
	        int j = m_weaponList2.getBestPowerAttack(i, bab2);
	        ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(j, 0, 6)).append(altClose);
	        ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(m_weaponList2.getAverageDamage(i, j), 4, 10)).append(altClose).append("\n");
	    }
	    }
	    // Closes the table that is open at this point, whichever branch above opened it.
	    ans += "[/table]\n";

	    // Third part of the report:  the plain damage comparison
	    if(m_plainComparison.isSelected())
	    {
	    ans += "[size=15][b]plain comparison:[/b][/size]\n";
	    ans += (new StringBuffer("[table")).append(primeBg).append("][mrow").append(headerBg).append("]")
	                .append(headerFont).append("AC").append(headerClose);
	    ans += (new StringBuffer("[mcol]")).append(headerFont).append("better Set").append(headerClose);
	    ans += (new StringBuffer("[mcol]")).append(headerFont).append("damage").append(headerClose);
	    ans += (new StringBuffer("[mcol]")).append(headerFont).append("margin").append(headerClose);
	    ans += (new StringBuffer("[mcol]")).append(headerFont).append("ratio").append(headerClose).append("\n");

	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {	double d1 = m_weaponList1.getAverageDamage(i, 0);
	        double d2 = m_weaponList2.getAverageDamage(i, 0);
	        // Rows where the second set wins get the alternate row background and font. Primary
	        // rows, ties included, use a plain row tag and the primary font on the table's primary
	        // background.
	        if(d2 > d1) // the second set is better
	        {   ans += (new StringBuffer("[row")).append(altBg).append("]").append(altFont).append(MyTools.niceNumber(i, 0, 3)).append(altClose);
	            ans += "[col]".concat(altFont)+"secondary".concat(altClose);
	            ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(d2, 4, 10)).append(altClose);
	            ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(d2 - d1, 4, 10)).append(altClose);
	            ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(100 * (d2 / d1) - 100, 2, 10)).append("%").append(altClose).append("\n");
	        }
	        else // the first set is better
	        {   ans += (new StringBuffer("[row]")).append(primeFont).append(MyTools.niceNumber(i, 0, 3)).append(primeClose);
	        	ans += "[col]".concat(primeFont)+"primary".concat(primeClose);
	            ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(d1, 4, 10)).append(primeClose);
	            ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(d1 - d2, 4, 10)).append(primeClose);
	            ans += "[col]".concat(primeFont);
	            if(d1 > d2)
	            {   ans += MyTools.niceNumber(100 * (d1 / d2) - 100, 2, 10)+"%";
	            }
	            else
	            {    ans += "equal";
	            }
	            ans += primeClose.concat("\n");
	        }
	    }
	    ans += "[/table]\n";
	    }

	    // Fourth part of the report:  the PA damage comparison
	    if(m_powerComparison.isSelected())
	    {
	    // The power attack table is built the same way as the plain comparison, with an extra PA
	    // column that shows the winning set's best power attack.
	    ans += "[size=15][b]power attack comparison:[/b][/size]\n";
	    ans += (new StringBuffer("[table")).append(primeBg).append("][mrow").append(headerBg).append("]")
                        .append(headerFont).append("AC").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("better Set").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("PA").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("damage").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("margin").append(headerClose);
        ans += (new StringBuffer("[mcol]")).append(headerFont).append("ratio").append(headerClose).append("\n");

	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   int j = m_weaponList1.getBestPowerAttack(i, bab1);
	        int k = m_weaponList2.getBestPowerAttack(i, bab2);
	        double d1 = m_weaponList1.getAverageDamage(i, j);
	        double d2 = m_weaponList2.getAverageDamage(i, k);
	        if(d2 > d1) // the second set is better
	        {   ans += (new StringBuffer("[row")).append(altBg).append("]").append(altFont).append(MyTools.niceNumber(i, 0, 3)).append(altClose);
	            ans += "[col]".concat(altFont)+"secondary".concat(altClose);
	            ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(k, 0, 3)).append(altClose);
	            ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(d2, 4, 10)).append(altClose);
	            ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(d2 - d1, 4, 10)).append(altClose);
	            ans += (new StringBuffer("[col]")).append(altFont).append(MyTools.niceNumber(100 * (d2 / d1) - 100, 2, 10)).append("%").append(altClose).append("\n");
	        }
	        else // the first set is better
	        {   ans += (new StringBuffer("[row]")).append(primeFont).append(MyTools.niceNumber(i, 0, 3)).append(primeClose);
	        	ans += "[col]".concat(primeFont)+"primary".concat(primeClose);
	            ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(j, 0, 3)).append(primeClose);
	            ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(d1, 4, 10)).append(primeClose);
	            ans += (new StringBuffer("[col]")).append(primeFont).append(MyTools.niceNumber(d1 - d2, 4, 10)).append(primeClose);
	            ans += "[col]".concat(primeFont);
	            if(d1 > d2)
	            {   ans += MyTools.niceNumber(100 * (d1 / d2) - 100, 2, 10)+"%";
	            }
	            else
	            {    ans += "equal";
	            }
	            ans += primeClose.concat("\n");
	        }
	    }
	    ans += "[/table]";
	    }
	    // The finished text goes through MyTools.killBBCodeSmilies before it is returned.
	    return MyTools.killBBCodeSmilies(ans);
	}

	/**
	 * Uses the same sections, checkbox tests and table splits as makeBBCodePHPBB2, but writes them
	 * with tabular, row, head and data tags and no colors. m_colors is not read here.
	 */
	public String makeBBCodeSMF()
	{   String ans = "";
		boolean showSecondary = m_secondaryAnalysis.isSelected() ||
        						m_plainComparison.isSelected() ||
        						m_powerComparison.isSelected();

		int bab1 = (Integer)m_babChooser1.getSelectedItem();
		int bab2 = (Integer)m_babChooser2.getSelectedItem();

		// First part of the report: the list of specs analyzed
		ans += "[tabular]";
		ans += "[row][head]";
		// The StringBuffer is added to the String with +=, which uses its toString.
		ans += (new StringBuffer("Vallavex ").append(VERSION).append(" Weapon Damage Analysis"));
		ans += "[/head][/row]\n";
		ans += (new StringBuffer("[row][data]Primary Set: ")).append(m_listName1.getText()).append("; using BAB of ").append(bab1);
		if(m_weaponList1.usePathfinderPa)
		{
			ans += " with Pathfinder rules";
		}
		ans += "\n";
		ans += m_weaponList1.toString();
		ans += "[/data][/row]\n";
		if(m_primaryAnalysis.isSelected())
		{
		// Closes the title tabular and opens a new one, with a header row, for the primary AC
		// rows.
		ans += "[/tabular]" + "[tabular][row][head]AC[/head]";
		ans += "[head]damage[/head]";
		ans += "[head]best PA[/head]";
		ans += "[head]PA damage[/head][/row]\n";

	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += "[row][data]".concat(MyTools.niceNumber(i, 0, 3)).concat("[/data]");
	        ans += "[data]".concat(MyTools.niceNumber(m_weaponList1.getAverageDamage(i, 0), 4, 10)).concat("[/data]");
	        int j = m_weaponList1.getBestPowerAttack(i, bab1);
	        ans += "[data]".concat(MyTools.niceNumber(j, 0, 6)).concat("[/data]");
	        ans += "[data]".concat(MyTools.niceNumber(m_weaponList1.getAverageDamage(i, j), 4, 10)).concat("[/data][/row]\n");
	    }
	    // After the primary rows, a new tabular opens, and it gets a title row only when the
	    // second set will be shown.
	    ans += "[/tabular]\n[tabular]";
	    if(showSecondary)
	    {
	    ans += "[row][head]";
	    ans += (new StringBuffer("Vallavex ").append(VERSION).append(" Weapon Damage Analysis")).append("[/head][/row]");
	    }
	    }
	    if(showSecondary)
	    {
	    ans += "[row][data]";
	    ans += (new StringBuffer("Secondary Set: ")).append(m_listName2.getText()).append("; using BAB of ").append(bab2);
		if(m_weaponList2.usePathfinderPa)
		{
			ans += " with Pathfinder rules";
		}
	    ans += "\n";
	    ans += m_weaponList2.toString();
	    ans += "[/data][/row]\n";
	    }
	    // The secondary analysis closes the current tabular and starts one with its own header
	    // row.
	    if(m_secondaryAnalysis.isSelected())
	    {
	    ans += "[/tabular]" + "[tabular][row][head]AC[/head]";
	    ans += "[head]damage[/head]";
	    ans += "[head]best PA[/head]";
	    ans += "[head]PA damage[/head][/row]\n";

	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   ans += "[row][data]".concat(MyTools.niceNumber(i, 0, 3)).concat("[/data]");
	        ans += "[data]".concat(MyTools.niceNumber(m_weaponList2.getAverageDamage(i, 0), 4, 10)).concat("[/data]");
	        int j = m_weaponList2.getBestPowerAttack(i, bab2);
	        ans += "[data]".concat(MyTools.niceNumber(j, 0, 6)).concat("[/data]");
	        ans += "[data]".concat(MyTools.niceNumber(m_weaponList2.getAverageDamage(i, j), 4, 10)).concat("[/data][/row]\n");
	    }
	    }
	    // Closes whichever tabular is open at this point.
	    ans += "[/tabular]\n";

	    // Third part of the report:  the plain damage comparison
	    if(m_plainComparison.isSelected())
	    {
	    ans += "[b]plain comparison:[/b]\n";
	    ans += "[tabular][row][head]AC[/head]";
	    ans += "[head]better Set[/head]";
	    ans += "[head]damage[/head]";
	    ans += "[head]margin[/head]";
	    ans += "[head]ratio[/head][/row]\n";

	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {	double d1 = m_weaponList1.getAverageDamage(i, 0);
	        double d2 = m_weaponList2.getAverageDamage(i, 0);
	        // Ties go to the else branch, which writes "equal" in the ratio cell instead of a
	        // percentage.
	        if(d2 > d1) // the second set is better
	        {   ans += "[row][data]".concat(MyTools.niceNumber(i, 0, 3)).concat("[/data]");
	            ans += "[data]".concat("secondary").concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d2, 4, 10)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d2 - d1, 4, 10)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(100 * (d2 / d1) - 100, 2, 10)).concat("%").concat("[/data][/row]\n");
	        }
	        else // the first set is better
	        {   ans += "[row][data]".concat(MyTools.niceNumber(i, 0, 3)).concat("[/data]");
	            ans += "[data]".concat("primary").concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d1, 4, 10)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d1 - d2, 4, 10)).concat("[/data]");
	            ans += "[data]";
	            if(d1 > d2)
	            {   ans += MyTools.niceNumber(100 * (d1 / d2) - 100, 2, 10)+"%";
	            }
	            else
	            {    ans += "equal";
	            }
	            ans += "[/data][/row]\n";
	        }
	    }
	    ans += "[/tabular]\n";
	    }

	    // Fourth part of the report:  the PA damage comparison
	    if(m_powerComparison.isSelected())
	    {
	    ans += "[b]power attack comparison:[/b]\n";
	    ans += "[tabular][row][head]AC[/head]";
	    ans += "[head]better Set[/head]";
	    ans += "[head]PA[/head]";
	    ans += "[head]damage[/head]";
	    ans += "[head]margin[/head]";
	    ans += "[head]ratio[/head][/row]\n";

	    // Each set's best power attack is computed with its own BAB, as in the other two builders.
	    for(int i = m_fromAc; i < m_toAc + 1; i++)
	    {   int j = m_weaponList1.getBestPowerAttack(i, bab1);
	        int k = m_weaponList2.getBestPowerAttack(i, bab2);
	        double d1 = m_weaponList1.getAverageDamage(i, j);
	        double d2 = m_weaponList2.getAverageDamage(i, k);
	        if(d2 > d1) // the second set is better
	        {   ans += "[row][data]".concat(MyTools.niceNumber(i, 0, 3)).concat("[/data]");
	            ans += "[data]".concat("secondary").concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(k, 0, 3)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d2, 4, 10)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d2 - d1, 4, 10)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(100 * (d2 / d1) - 100, 2, 10)).concat("%").concat("[/data][/row]\n");
	        }
	        else // the first set is better
	        {   ans += "[row][data]".concat(MyTools.niceNumber(i, 0, 3)).concat("[/data]");
	            ans += "[data]".concat("primary").concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(j, 0, 3)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d1, 4, 10)).concat("[/data]");
	            ans += "[data]".concat(MyTools.niceNumber(d1 - d2, 4, 10)).concat("[/data]");
	            ans += "[data]";
	            if(d1 > d2)
	            {   ans += MyTools.niceNumber(100 * (d1 / d2) - 100, 2, 10)+"%";
	            }
	            else
	            {    ans += "equal";
	            }
	            ans += "[/data][/row]\n";
	        }
	    }
	    ans += "[/tabular]";
	    }

	    // This output also goes through MyTools.killBBCodeSmilies before it is returned.
	    return MyTools.killBBCodeSmilies(ans);
	}

	/**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event-dispatching thread.
     */
    static void createAndShowGUI(boolean _literate) {
        //Create and set up the window.
        JFrame frame = new JFrame("Vallavex " + VERSION);
        // Closing the window exits the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Create and set up the content pane.
        Vallavex_2 app = new Vallavex_2();
        // _literate is passed straight through to createComponents.
        Component contents = app.createComponents(_literate);
        frame.getContentPane().add(contents,
                                   BorderLayout.CENTER);

        //Display the window.
        frame.pack();
        // pack sets the window to the panels' preferred sizes, and setResizable(false) keeps it at
        // that size.
        frame.setResizable(false);
        frame.setVisible(true);
    }

    /**
     * main returns right after queuing the object, which then runs later on the event thread.
     */
    public static void main(String[] args) {
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Vallavex2Closure38());
    }            // End of the function main();

	/**
	 * Here it sizes the AC choosers: 200 - 99 = 101, which gives the entries 1 to 100.
	 */
	static final int     ACS_SUPPORTED      = 200;
	static final int     FROM_AC              = 10; // first AC to be analyzed by default
	static final int     TO_AC                = 40; // last AC to be analyzed by default
	/**
	 * Appears in the window title and in the title rows of both BBCode outputs.
	 */
	static final String  VERSION              = "2.6";

}   // End of public class Vallavex_2;
