/*
 * A value object whose compareTo orders rows by name, ignoring case, so "apple" sorts before
 * "Banana". Path and type play no part in the order.
 */
package com.norledor.textviewer;

/**
 * One entry of the Chooser's list: the name shown, the file's path and the icon's type that
 * ListViewAdapter reads through getType().
 */
public class Option implements Comparable<Option> {

	private final String name;
	private final String path;
	private final int type;

	public Option(String name, String path, int type) {
		this.name = name;
		this.path = path;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public int getType() {
		return type;
	}

	@Override
	public int compareTo(Option other) {
		return name.compareToIgnoreCase(other.name);
	}
}
