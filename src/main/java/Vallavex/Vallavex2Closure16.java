/*
 * Loads a weapon set picked with the shared list chooser into the second slot, following the same
 * steps as the first-list loader but with m_weaponSetup2, m_babChooser2, m_pfPa2 and m_listName2.
 * A null result from loadList means the file could not be read, so a message is shown and
 * m_weaponList2 stays as it was.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class Vallavex2Closure16 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure16(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		int ans = owner.m_listChooser.showOpenDialog(owner.pane);
		if(ans==JFileChooser.APPROVE_OPTION){
			WeaponList list = owner.loadList(
				owner.m_listChooser.getSelectedFile());
			if(list==null){
				JOptionPane.showMessageDialog(owner.pane,
					"could not read "+owner.m_listChooser.getSelectedFile().getName()+" as a weapon set");
				return;
			}
			owner.m_weaponList2 = list;
			owner.m_weaponSetup2.setData(owner.m_weaponList2);
			owner.m_weaponAnalysis.setBab2(owner.m_weaponList2.bab);
			owner.m_babChooser2.setSelectedIndex(owner.m_weaponList2.bab);
			// setData takes both lists, so the unchanged first list is passed again alongside the
			// newly loaded second one.
			owner.m_weaponAnalysis.setData(owner.m_weaponList1,owner.m_weaponList2);
			owner.m_pfPa2.setSelected(owner.m_weaponList2.usePathfinderPa);
			owner.m_listName2.setText(owner.m_weaponList2.name);
			if(owner.m_selected2>-1 && owner.m_selected2<owner.m_weaponList2.getSpecCount())
				owner.m_weaponSetupTable2.setRowSelectionInterval(owner.m_selected2,owner.m_selected2);
		}
	}
}
