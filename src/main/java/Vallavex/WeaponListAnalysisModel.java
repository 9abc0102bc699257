package Vallavex;

import javax.swing.table.AbstractTableModel;

/**
 * This class is a table model that extracts data from two WeaponList objects
 * to be used for comparison. The data is to be displayed by a JTable object.
 * It shows performance of the two weapon lists, depending on power attack
 * allocated.
 *  
 * @see WeaponList
 *
 */
public class WeaponListAnalysisModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * This WeaponList is stored as data to compare against to the other
	 * one - both set by setData().
	 * 
	 * @see WeaponList
	 */
	private WeaponList m_data1 = new WeaponList();
	
	/**
	 * This WeaponList is stored as data to compare against to the other
	 * one - both set by setData().
	 * 
	 * @see WeaponList
	 */
	private WeaponList m_data2 = new WeaponList();
	
	/**
	 * Passed to getBestPowerAttack for the matching set; each setter refires so every PA column is
	 * recomputed.
	 */
	private int m_bab1 = 0;
	private int m_bab2 = 0;

	/**
	 * Call to update the stored data
	 */
	public void setData(WeaponList list1, WeaponList list2) {
		// A null list is not rejected; its cells turn into "" through the catch in getValueAt.
		m_data1 = list1;
		m_data2 = list2;
		this.fireTableDataChanged();
	}
	
	public void setBab1(int _bab) {
		m_bab1 = _bab;
		this.fireTableDataChanged();
	}
	
	public void setBab2(int _bab) {
		m_bab2 = _bab;
		this.fireTableDataChanged();
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return 9;
	}

	/* Always return 100 rows 
	 * 
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		// Row r stands for AC r+1, so the table spans AC 1 to 100.
		return 100;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int col) {
		switch (col) {
		case 0: return "AC";
		case 1: return "Set 1 Base";
		case 2: return "Set 2 base";
		case 3: return "Set 1 - Set 2";
		case 4: return "PA 1";
		case 5: return "Set 1 PA";
		case 6: return "PA 2";
		case 7: return "Set 2 PA";
		case 8: return "Set 1 PA - Set 2 PA";
		default: return "";
			
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col) {
		
		// Any exception from the WeaponList calls is swallowed and the cell shows "".
		try {
			switch (col) {
			case 0: // AC
				return new Integer(row+1);
			case 1: // Set 1 Base
				return new Double(m_data1.getAverageDamage(row+1, 0));
			case 2: // Set 2 Base
				return new Double(m_data2.getAverageDamage(row+1, 0));
			case 3: // Set 1 - Set 2 Base
				return new Double(m_data1.getAverageDamage(row+1, 0) - m_data2.getAverageDamage(row+1, 0));
			case 4: // PA 1
				return new Integer(m_data1.getBestPowerAttack(row+1, m_bab1));
			case 5: // Set 1 PA
				// The best power attack is recomputed per cell and passed as the second argument;
				// the base columns pass 0 instead.
				return new Double(m_data1.getAverageDamage(row+1, m_data1.getBestPowerAttack(row+1, m_bab1)));
			case 6: // PA 2
				return new Integer(m_data2.getBestPowerAttack(row+1, m_bab2));
			case 7: // Set 2 PA
				return new Double(m_data2.getAverageDamage(row+1, m_data2.getBestPowerAttack(row+1, m_bab2)));
			case 8: // Set 1 PA - Set 2 PA
				return new Double(m_data1.getAverageDamage(row+1, m_data1.getBestPowerAttack(row+1, m_bab1))  - m_data2.getAverageDamage(row+1, m_data2.getBestPowerAttack(row+1, m_bab2)));
			default:
				break;
			}
		} catch (Exception e) { 
			
		}
		return "";
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int c) {
		// Types come from row 0, so an exception there makes the column a String column and
		// changes its renderer.
		return getValueAt(0, c).getClass();
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int row, int col) {
		this.fireTableDataChanged();
	}
}
