/*
 * Saves the current color set to a file picked in the color-set save dialog and reports a failed
 * save.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class Vallavex2Closure31 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure31(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		String filename = "";
		int ans = owner.m_colorSetChooser.showSaveDialog(owner.pane);
		if(ans==JFileChooser.APPROVE_OPTION){
			// Appends .color unless getExtension already returns "color", so "dark" becomes
			// <dir>/dark.color and "dark.color" is kept.
			if(MyTools.getExtension(owner.m_colorSetChooser.getSelectedFile()).equals("color"))
				filename = ""+owner.m_colorSetChooser.getCurrentDirectory()+"/"
					+owner.m_colorSetChooser.getSelectedFile().getName();
			else filename = ""+owner.m_colorSetChooser.getCurrentDirectory()+"/"
				+owner.m_colorSetChooser.getSelectedFile().getName()+".color";
			// A false result means the save failed, and the message shows the full path that was
			// tried.
			if(!owner.saveColors(new File(filename)))
				JOptionPane.showMessageDialog(owner.pane,"could not save the colors to "+filename);
		}
	}
}
