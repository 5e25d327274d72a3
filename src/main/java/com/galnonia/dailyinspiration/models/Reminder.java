/*
 * One stored reminder row: its id, daily hour and minute, and an on flag.
 */
package com.galnonia.dailyinspiration.models;

/**
 * A stored daily reminder: the time of day it fires at, and whether it is on.
 */
public class Reminder {

    public int id;
    public int hour;
    public int minute;
    public boolean active;
}
