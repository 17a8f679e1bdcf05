/*
 * Plain holder for one question, its four options and its answer, with private fields and getters
 * only. Values can reach the fields only by reflection, which needs the public no-argument
 * constructor.
 */
package com.calvoro.india.generalknowledge.quiz.app;

/**
 * One quiz question as stored in the database: {question, option1..option4, answer}.
 */
public class Question {
    private String question, option1, option2, option3, option4, answer;

    public Question() {
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }
}
