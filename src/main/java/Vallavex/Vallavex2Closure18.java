/*
 * Saves the second weapon list through the save dialog, taking the text of m_listName2 as the list
 * name first.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class Vallavex2Closure18 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure18(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		// This runs before the dialog, so a cancelled save still renames the list in memory.
		owner.m_weaponList2.name = owner.m_listName2.getText();
		String filename = "";
		int ans = owner.m_listChooser.showSaveDialog(owner.pane);
		if(ans==JFileChooser.APPROVE_OPTION){
			// Adds the .dwset extension when missing, so "elves" becomes <dir>/elves.dwset.
			if(MyTools.getExtension(owner.m_listChooser.getSelectedFile()).equals("dwset"))
				filename = ""+owner.m_listChooser.getCurrentDirectory()+"/"
					+owner.m_listChooser.getSelectedFile().getName();
			else filename = ""+owner.m_listChooser.getCurrentDirectory()+"/"
				+owner.m_listChooser.getSelectedFile().getName()+".dwset";
			// saveList returns false on failure, and the full path is shown to the user.
			if(!owner.saveList(owner.m_weaponList2,new File(filename)))
				JOptionPane.showMessageDialog(owner.pane,"could not save the weapon set to "+filename);
		}
	}
}
