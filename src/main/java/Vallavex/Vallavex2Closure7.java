package Vallavex;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**Keeps m_selected2 at the row selected in the weapon table of set 2.
 * An empty selection (as after each fireTableDataChanged) keeps the index.*/
class Vallavex2Closure7 implements ListSelectionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure7(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void valueChanged(ListSelectionEvent e){
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if(!lsm.isSelectionEmpty())
			owner.m_selected2 = lsm.getMinSelectionIndex();
	}
}
