/*
 * Models one multiple-choice item parsed by Gson: a heading, four option texts, the correct option
 * and a further text, each mapped from its own JSON key. The constructor and setters only store
 * values, and toString prints every field. QuestionsBean holds a list of these.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson matches keys case-sensitively, so the capitalised keys OptionsA through OptionsD and
 * Correct_option must match the JSON exactly. A key written as optionsA would leave the field
 * null.
 */
public class Question implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title_heading")
    private String titleHeading;
    @SerializedName("OptionsA")
    private String optionsA;
    @SerializedName("OptionsB")
    private String optionsB;
    @SerializedName("OptionsC")
    private String optionsC;
    @SerializedName("OptionsD")
    private String optionsD;
    /**
     * Stored as given; nothing here checks that it names one of the four options.
     */
    @SerializedName("Correct_option")
    private String correctOption;
    @SerializedName("beginningdata_text")
    private String beginningDataText;


    /**
     * Stores each argument in the field of the same name. Gson does not need this constructor, so
     * parsed instances get their values from the JSON alone.
     */
    public Question(int id, String titleHeading, String optionsA, String optionsB, String optionsC, String optionsD, String correctOption, String beginningDataText) {
        this.id = id;
        this.titleHeading = titleHeading;
        this.optionsA = optionsA;
        this.optionsB = optionsB;
        this.optionsC = optionsC;
        this.optionsD = optionsD;
        this.correctOption = correctOption;
        this.beginningDataText = beginningDataText;
    }

    public String getBeginningDataText() {
        return beginningDataText;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public int getId() {
        return id;
    }

    public String getOptionsA() {
        return optionsA;
    }

    public String getOptionsB() {
        return optionsB;
    }

    public String getOptionsC() {
        return optionsC;
    }

    public String getOptionsD() {
        return optionsD;
    }

    public String getTitleHeading() {
        return titleHeading;
    }

    public void setBeginningDataText(String beginningDataText) {
        this.beginningDataText = beginningDataText;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionsA(String optionsA) {
        this.optionsA = optionsA;
    }

    public void setOptionsB(String optionsB) {
        this.optionsB = optionsB;
    }

    public void setOptionsC(String optionsC) {
        this.optionsC = optionsC;
    }

    public void setOptionsD(String optionsD) {
        this.optionsD = optionsD;
    }

    public void setTitleHeading(String titleHeading) {
        this.titleHeading = titleHeading;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes. A missing option C, for example,
        // gives optionsC='null', so the output does not tell a null apart from that literal text.
        return "Question{" +
                "id=" + id +
                ", titleHeading='" + titleHeading + '\'' +
                ", optionsA='" + optionsA + '\'' +
                ", optionsB='" + optionsB + '\'' +
                ", optionsC='" + optionsC + '\'' +
                ", optionsD='" + optionsD + '\'' +
                ", correctOption='" + correctOption + '\'' +
                ", beginningDataText='" + beginningDataText + '\'' +
                '}';
    }
}
