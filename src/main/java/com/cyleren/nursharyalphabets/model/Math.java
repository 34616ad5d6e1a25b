/*
 * Holds one quiz question, its options and the right answer, all set by a constructor and, with no
 * setters, never changed afterwards. getAns4 returns null for a three-option question, and
 * getImageDrawable returns 0 unless the picture constructor was used. Callers can therefore tell
 * what to show from which fields are set.
 */
package com.cyleren.nursharyalphabets.model;

/**
 * A question with up to four options; correctAns is the right option's number ("1".."4"), as in
 * BigSmallNumberActivity's "big" and "small" modes, or in its "count" mode the count itself.
 */
public class Math {
    private int imageDrawable;
    private String question;
    private String ans1;
    private String ans2;
    private String ans3;
    private String ans4;
    private String correctAns;
    private String colorCode;

    /**
     * Picture question: question stays null and all four options are set.
     */
    public Math(int imageDrawable, String ans1, String ans2, String ans3, String ans4, String correctAns, String colorCode) {
        this.imageDrawable = imageDrawable;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.ans4 = ans4;
        this.correctAns = correctAns;
        this.colorCode = colorCode;
    }

    /**
     * Text question with three options; ans4 stays null and imageDrawable stays 0.
     */
    public Math(String question, String ans1, String ans2, String ans3, String correctAns, String colorCode) {
        this.question = question;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.correctAns = correctAns;
        this.colorCode = colorCode;
    }

    /**
     * Text question with four options: reuses the three-option constructor, then adds ans4.
     */
    public Math(String question, String ans1, String ans2, String ans3, String ans4, String correctAns, String colorCode) {
        this(question, ans1, ans2, ans3, correctAns, colorCode);
        this.ans4 = ans4;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public String getQuestion() {
        return question;
    }

    public String getAns1() {
        return ans1;
    }

    public String getAns2() {
        return ans2;
    }

    public String getAns3() {
        return ans3;
    }

    public String getAns4() {
        return ans4;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public String getColorCode() {
        return colorCode;
    }
}
