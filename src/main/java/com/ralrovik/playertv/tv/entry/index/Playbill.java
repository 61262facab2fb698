/*
 * Holds a serializable program listing with dates, time, program details and host details. getDate
 * and getHost_image create and keep an empty list instead of returning null, and getShortDate
 * turns the date list into one display string.
 */
package com.ralrovik.playertv.tv.entry.index;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Playbill implements Serializable {
    int id;
    List<String> date;
    String time;
    String program_name;
    String program_image;
    String program_desc;
    List<String> host_image;
    String host_name;
    String host_desc;
    String create_time;

    public int getId() {
        return id;
    }

    public List<String> getDate() {
        if (date == null) {
            date = new ArrayList<>();
        }
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getProgram_name() {
        return program_name;
    }

    public String getProgram_image() {
        return program_image;
    }

    public String getProgram_desc() {
        return program_desc;
    }

    public List<String> getHost_image() {
        if (host_image == null) {
            host_image = new ArrayList<>();
        }
        return host_image;
    }

    public String getHost_name() {
        return host_name;
    }

    public String getHost_desc() {
        return host_desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getShortDate() {
        // Reads the field directly, so unlike getDate it leaves a null list null. Null or empty
        // gives "", one date gives that date, and more dates give the first and last joined by the
        // separator. For example, ["a","b","c"] gives "a  至  c", and middle dates are dropped.
        if (date != null && date.size() > 0) {
            if (date.size() <= 1) {
                return date.get(0);
            } else if (date.size() > 1) {
                return date.get(0) + "  至  " + date.get(date.size() - 1);
            }
        }
        return "";
    }
}
