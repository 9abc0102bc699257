package Vallavex;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter for the file choosers: it shows the folders and the files
 * with the given extension, e.g. "dwset" for the weapon set files.
 */
public class ExampleFileFilter extends FileFilter {
	private String m_extension;
	private String m_description;

	public ExampleFileFilter(String extension, String description) {
		m_extension = extension;
		m_description = description;
	}

	public boolean accept(File f) {
		return f.isDirectory() || MyTools.getExtension(f).equals(m_extension);
	}

	public String getDescription() {
		return m_description;
	}
}
