/*
 * Describes one menu item by display name, optional string id, an int sign and a checked flag, and
 * builds two fixed menus. getSpeedMenuList returns six playback-speed entries in which only 1.0X
 * is checked. getMineMoreList returns two entries built with the name-and-sign constructor,
 * leaving id null and check false. Each call creates a new list, so changing check flags on one
 * result does not affect later calls.
 */
package com.ralrovik.playertv.tv.entry;

import java.util.ArrayList;
import java.util.List;

public class MenuEntry {

    String name;

    String id;

    /**
     * Defaults to false; only the four-argument constructor or setCheck changes it.
     */
    boolean check = false;

    int sign;

    public MenuEntry(String name,int sign){
        this.name = name;
        this.sign = sign;
    }
    public MenuEntry(String name,String id,int sign,boolean check){
        this.name = name;
        this.id = id;
        this.check = check;
        this.sign = sign;
    }

    /**
     * Ids run from 1 to 6 in list order; the sign values are stored unchanged for callers to act
     * on.
     */
    public static List<MenuEntry> getSpeedMenuList() {
        List<MenuEntry> list = new ArrayList<>();
        list.add(new MenuEntry("0.5X", "1", 65538, false));
        list.add(new MenuEntry("0.75X", "2", 196612, false));
        list.add(new MenuEntry("1.0X", "3", 65537, true));
        list.add(new MenuEntry("1.25X", "4", 327684, false));
        list.add(new MenuEntry("1.5X", "5", 196610, false));
        list.add(new MenuEntry("2.0X", "6", 262146, false));
        return list;
    }

    /**
     * Entry order here is the order callers receive, and the signs 1 and 4 are not consecutive.
     */
    public static List<MenuEntry> getMineMoreList(){
        List<MenuEntry> list = new ArrayList<>();
        list.add(new MenuEntry("设置",1));
        list.add(new MenuEntry("关于我们",4));
        return list;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public int getSign() {
        return sign;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
