/*
 * Holds one level's number, clue, password and two hints, all set once in the constructor and only
 * read afterwards, and hands password checking to StringMatcher.
 */
package dk.qualetor.nextlevel;

import dk.qualetor.nextlevel.helper.StringMatcher;
import dk.qualetor.nextlevel.interfaces.Level;

public class LevelImpl implements Level {

    private int number;
    private String clue;
    private String password;
    private String hint1;
    private String hint2;

    public LevelImpl(int number,String clue,String password, String hint1, String hint2){
        this.number = number;
        this.clue = clue;
        this.password = password;
        this.hint1 = hint1;
        this.hint2 = hint2;
    }

    public boolean isPasswordCorrect(String guess){
        // The guess goes first and the stored password second, and StringMatcher.isEquals alone
        // decides which guesses count as a match.
        return StringMatcher.isEquals(guess,this.password);
    }

    public int getNumber(){
        return number;
    }

    public String getClue(){
        return clue;
    }

    public String getPassword(){
        return password;
    }

    public String getHint1(){
        return hint1;
    }

    public String getHint2(){
        return hint2;
    }
}
