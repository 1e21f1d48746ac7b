package com.norledor.textviewer;

/**
 * One entry of the Chooser's list: the name shown, the file's path and the icon's type that
 * ListViewAdapter reads through getI().
 */
public class Option implements Comparable<Option> {

	private final String name;
	private final String path;
	private final int i;

	public Option(String name, String path, int i) {
		this.name = name;
		this.path = path;
		this.i = i;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public int getI() {
		return i;
	}

	@Override
	public int compareTo(Option other) {
		return name.compareToIgnoreCase(other.name);
	}
}
