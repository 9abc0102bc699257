package Vallavex;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**Keeps m_selected1 at the row selected in the weapon table of set 1.
 * An empty selection (as after each fireTableDataChanged) keeps the index.*/
class Vallavex2Closure5 implements ListSelectionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure5(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void valueChanged(ListSelectionEvent e){
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if(!lsm.isSelectionEmpty())
			owner.m_selected1 = lsm.getMinSelectionIndex();
	}
}
