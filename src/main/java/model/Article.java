/*
 * Plain quote record; its defaults are empty text, not favourite, unread and background 1.
 */
package model;

/**
 * One quote as the lists show it. favourite and read are stored as the strings "0" or "1".
 */
public class Article {

    public int id;
    public String description = "";
    public String author = "";
    public String favourite = "0";
    public String read = "0";
    public int backgroundId = 1;
}
