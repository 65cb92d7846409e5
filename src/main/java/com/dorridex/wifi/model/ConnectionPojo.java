package com.dorridex.wifi.model;

/**
 * One network row of the list: its name, "Secured" or an empty type, and its signal level 0 to 4.
 */
public class ConnectionPojo {
    String name;
    String type;
    /**
     * Stored as given; nothing here keeps the level within 0 to 4 or the type to those two values.
     */
    int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
