package com.ralbedex.entity.house;

import com.google.gson.annotations.Expose;

/**
 * One option of the client configuration lists in ClientConfig (open door modes, room types,
 * room configs, hotel highlights, check-in requirements ...): its id, its name and the value
 * shown for it.
 */
public class Config {
	@Expose
	public long id;
	@Expose
	public String name;
	/**
	 * value has no setter, so it is set only by deserialization or a direct field write.
	 */
	@Expose
	public String value;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
