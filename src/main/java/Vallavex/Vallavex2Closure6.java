package Vallavex;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**Updates weaponAnalysis panel when a weapon of set 1 is edited*/
class Vallavex2Closure6 implements TableModelListener{
	private final Vallavex_2 owner;
	Vallavex2Closure6(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void tableChanged(TableModelEvent e){
		owner.m_weaponAnalysis.fireTableDataChanged();
	}
}
