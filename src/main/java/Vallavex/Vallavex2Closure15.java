package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**Loads the WeaponList file chosen by user with the m_listChooser as m_weaponList1.
 * Just calls {@link Vallavex_2#loadList(java.io.File)} with the selected file and uses the
 * returned WeaponList to replace m_weaponList1. A file that cannot be read keeps
 * m_weaponList1 as it was and says so.
 */
class Vallavex2Closure15 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure15(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		int ans = owner.m_listChooser.showOpenDialog(owner.pane);
		if(ans==JFileChooser.APPROVE_OPTION){
			WeaponList list = owner.loadList(
				owner.m_listChooser.getSelectedFile());
			// loadList gives null for an unreadable file; return before m_weaponList1 or any
			// control is changed.
			if(list==null){
				JOptionPane.showMessageDialog(owner.pane,
					"could not read "+owner.m_listChooser.getSelectedFile().getName()+" as a weapon set");
				return;
			}
			owner.m_weaponList1 = list;
			owner.m_weaponSetup1.setData(owner.m_weaponList1);
			owner.m_weaponAnalysis.setBab1(owner.m_weaponList1.bab);
			// The list's bab is used directly as the chooser index.
			owner.m_babChooser1.setSelectedIndex(owner.m_weaponList1.bab);
			// The analysis gets both lists again because list 1 is now a different object.
			owner.m_weaponAnalysis.setData(owner.m_weaponList1,owner.m_weaponList2);
			owner.m_pfPa1.setSelected(owner.m_weaponList1.usePathfinderPa);
			owner.m_listName1.setText(owner.m_weaponList1.name);
			// m_selected1 is left from the old list, so select it only if the new list has that
			// many specs.
			if(owner.m_selected1>-1 && owner.m_selected1<owner.m_weaponList1.getSpecCount())
				owner.m_weaponSetupTable1.setRowSelectionInterval(owner.m_selected1,owner.m_selected1);
		}
	}
}
