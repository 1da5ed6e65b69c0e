/*
 * Holds the two strings that one list row shows, a styled sample and its description, both null
 * until set.
 */
package com.renvevo.textstyle.list;

public class StyleItem {

	private String sample;
	private String description;

	public String getSample() {
		return sample;
	}

	public void setSample(String sample) {
		this.sample = sample;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
