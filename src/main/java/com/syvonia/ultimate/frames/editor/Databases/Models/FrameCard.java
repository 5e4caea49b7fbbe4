/*
 * Holds a name plus three numbered groups of values (an X and Y position, a height and a width for
 * each suffix 1, 2 and 3), all stored as plain ints with no checks between them. A card can be
 * filled all at once through the full constructor, or value by value through the setters after the
 * empty constructor, since every value has its own getter and setter.
 */
package com.syvonia.ultimate.frames.editor.Databases.Models;

public class FrameCard {
    /**
     * Kept exactly as given by the constructor or setName, with no null or uniqueness check.
     */
    private String Name;
    private int PositionX1;
    private int PositionY1;
    private int PositionX2;
    private int PositionY2;
    private int PositionX3;
    private int PositionY3;
    /**
     * In the constructor's argument list the sizes come after all six positions, as height then
     * width for each suffix. For example, new FrameCard("a", 10, 20, 30, 40, 50, 60, 100, 200,
     * ...) stores 100 as Height1 and 200 as Width1, not the other way round.
     */
    private int Height1;
    private int Width1;
    private int Height2;
    private int Width2;
    private int Height3;
    private int Width3;

    /**
     * Leaves Name null and every number 0 until the setters run, so code reading such a card must
     * expect those defaults.
     */
    public FrameCard() {
    }

    /**
     * Each argument is paired by position with its slot, so reordering the arguments here moves
     * values into a different slot.
     */
    public FrameCard(String name, int positionX1, int positionY1, int positionX2, int positionY2, int positionX3, int positionY3, int height1, int width1, int height2, int width2, int height3, int width3) {
        Name = name;
        PositionX1 = positionX1;
        PositionY1 = positionY1;
        PositionX2 = positionX2;
        PositionY2 = positionY2;
        PositionX3 = positionX3;
        PositionY3 = positionY3;
        Height1 = height1;
        Width1 = width1;
        Height2 = height2;
        Width2 = width2;
        Height3 = height3;
        Width3 = width3;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPositionX1() {
        return PositionX1;
    }

    /**
     * No range is enforced, so negative or zero positions and sizes are stored unchanged.
     */
    public void setPositionX1(int positionX1) {
        PositionX1 = positionX1;
    }

    public int getPositionY1() {
        return PositionY1;
    }

    public void setPositionY1(int positionY1) {
        PositionY1 = positionY1;
    }

    public int getPositionX2() {
        return PositionX2;
    }

    public void setPositionX2(int positionX2) {
        PositionX2 = positionX2;
    }

    public int getPositionY2() {
        return PositionY2;
    }

    public void setPositionY2(int positionY2) {
        PositionY2 = positionY2;
    }

    public int getPositionX3() {
        return PositionX3;
    }

    public void setPositionX3(int positionX3) {
        PositionX3 = positionX3;
    }

    public int getPositionY3() {
        return PositionY3;
    }

    public void setPositionY3(int positionY3) {
        PositionY3 = positionY3;
    }

    public int getHeight1() {
        return Height1;
    }

    public void setHeight1(int height1) {
        Height1 = height1;
    }

    public int getHeight2() {
        return Height2;
    }

    public void setHeight2(int height2) {
        Height2 = height2;
    }

    public int getHeight3() {
        return Height3;
    }

    public void setHeight3(int height3) {
        Height3 = height3;
    }

    public int getWidth1() {
        return Width1;
    }

    public void setWidth1(int width1) {
        Width1 = width1;
    }

    public int getWidth2() {
        return Width2;
    }

    public void setWidth2(int width2) {
        Width2 = width2;
    }

    public int getWidth3() {
        return Width3;
    }

    public void setWidth3(int width3) {
        Width3 = width3;
    }
}
