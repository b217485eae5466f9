/*
 * Carries one block of totals: two double sums, a head string, an optional list of ChildEntity
 * rows and a text flag. The three-argument constructor sets only the sums and the head. The
 * five-argument constructor sets all five fields.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GroupEntity {
    /**
     * Both sums are double, so decimal amounts can drift, for example 0.1 + 0.2 yields
     * 0.30000000000000004. Format or round them before display.
     */
    private double totalEntry;
    private double totalBill;
    private String head;
    private List<ChildEntity> children;
    /**
     * Stored as a String rather than a boolean, so callers must compare its text themselves.
     */
    private String isCustomTime;

    /**
     * After this constructor, getChildren and getIsCustomTime return null until setChildren and
     * setIsCustomTime are called.
     */
    public GroupEntity(double totalEntry, double totalBill, String head) {
        this.totalEntry = totalEntry;
        this.totalBill = totalBill;
        this.head = head;
        children = children;
        isCustomTime = isCustomTime;
    }

    /**
     * Returns the stored reference; it can be null and is never copied.
     */
    public List<ChildEntity> getChildren() {
        return children;
    }

    public String getHead() {
        return head;
    }

    public String getIsCustomTime() {
        return isCustomTime;
    }

    public double getTotalBill() {
        return totalBill;
    }

    public double getTotalEntry() {
        return totalEntry;
    }

    public void setChildren(List<ChildEntity> children) {
        this.children = children;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsCustomTime(String isCustomTime) {
        this.isCustomTime = isCustomTime;
    }

    public void setTotalBill(double totalBill) {
        this.totalBill = totalBill;
    }

    public void setTotalEntry(double totalEntry) {
        this.totalEntry = totalEntry;
    }

    /**
     * Stores every argument as given, and the list stays shared with the caller.
     */
    public GroupEntity(double totalEntry, double totalBill, String head, List<ChildEntity> children, String isCustomTime) {
        this.totalEntry = totalEntry;
        this.totalBill = totalBill;
        this.head = head;
        this.children = children;
        this.isCustomTime = isCustomTime;
    }
}
