package Vallavex;

import javax.swing.table.AbstractTableModel;

/**
 * This class is a table model that extracts data from a WeaponList object
 * of the WeaponSpec objects it contains. The actual data is to be displayed
 * by a JTable object.
 *  
 * @see WeaponList
 * 
 */
public class WeaponListSetupModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * This WeaponList data is stored by the model and displayed.
	 */
	private WeaponList m_data = new WeaponList();
	
	/**
	 * Call to update the stored model data to be displayed by a JTable.
	 * 
	 * @param list The WeaponList data object to be displayed.
	 */
	public void setData(WeaponList list) {
		this.m_data = list;
		fireTableDataChanged();
	}
	
	public int getColumnCount() {
		return 9;
	}

	public int getRowCount() {
		// Not inside a try, so setData must never get null.
		return m_data.getSpecCount();
	}

	public String getColumnName(int col) {
		switch (col) {
		case 0: return "Average Damage";
		case 1: return "Bonus Damage";
		case 2: return "Crit Bonus Damage";
		case 3: return "To Hit";
		case 4: return "Power AT Multiplier";
		case 5: return "Attacks";
		case 6: return "Crit Range";
		case 7: return "Crit Multiplier";
		case 8: return "Use Crits?";
		default: return "";
		}
	}

	/**
	 * Columns 0-3 are text so setValueAt can parse them with comma support; 4-7 are boxed numbers,
	 * so the editor hands back the Double or Integer that setValueAt casts.
	 */
	public Object getValueAt(int row, int col) {
		try {
			switch (col) {
			case 0:
				// text columns, parsed back by setValueAt
				return "" + m_data.getSpec(row).avDmg;
			case 1:
				return "" + m_data.getSpec(row).bonusDmg;
			case 2:
				return "" + m_data.getSpec(row).bonusCrit;
			case 3:
				return "" + m_data.getSpec(row).getToHit();
			case 4: // Double
				return new Double(m_data.getSpec(row).paMult);
			case 5: // Integer
				return new Integer(m_data.getSpec(row).at);
			case 6: // Integer
				return new Integer(m_data.getSpec(row).critRg);
			case 7: // Integer
				return new Integer(m_data.getSpec(row).critMult);
			case 8:
				return new String(m_data.getSpec(row).critType);
			default:
				return "";
			}
		} catch (Exception e) { 
			return "";
		}
	}

	public Class getColumnClass(int c) {
		// An exception at row 0 makes getValueAt return "", which sets the column class to String.
		return getValueAt(0, c).getClass();
	}
	
	public boolean isCellEditable(int row, int col) {
		return true;
	}

	public void setValueAt(Object value, int row, int col) {
		try {
			WeaponSpec spec = m_data.getSpec(row);
			switch (col) {
			case 0:
				// The current value is the default, so unparsable text leaves the field unchanged.
				spec.avDmg = MyTools.text2double((String)value, spec.avDmg); break;
			case 1:
				spec.bonusDmg = MyTools.text2double((String)value, spec.bonusDmg); break;
			case 2:
				spec.bonusCrit = MyTools.text2double((String)value, spec.bonusCrit); break;
			case 3:
				spec.setToHit(MyTools.text2int((String)value, spec.getToHit())); break;
			case 4: // Double
				// A wrong value type throws, is caught, and leaves the field unchanged.
				spec.paMult = ((Double)value).doubleValue(); break;
			case 5: // Integer
				spec.at = ((Integer)value).intValue(); break;
			case 6: // Integer
				spec.critRg = ((Integer)value).intValue(); break;
			case 7: // Integer
				spec.critMult = ((Integer)value).intValue(); break;
			case 8:
				spec.critType = ((String)value);
			default:
				break;
			}
		} catch (Exception e) { }
		// Fired even when nothing changed, so the cell redraws the stored value.
		this.fireTableDataChanged();
	}
}
