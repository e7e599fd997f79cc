/*
 * Holds shared static values for the app: keypad codes, canvas size, string labels, a character
 * table for keypad text entry, colours, and display text, including three arrays about couples
 * that are read by index. Nothing here runs logic; other classes read these fields directly.
 * Fields that are not final (canvas size, colours, texts, arrays) can be reassigned at run time,
 * and every reader then sees the new value.
 */
package MelnoVio;

/**
 * Navigation and soft keys use negative codes from -1 to -8, while digits, '*' and '#' use their
 * character codes, so '0' is 48 and '9' is 57. A digit key's value is its code minus ZERO_KEY, for
 * example 53 - 48 = 5. CANVAS_WIDTH and CANVAS_HEIGHT start at 0 and hold no real size until code
 * stores one.
 */
public class Constants {

    /**
     * Canvas Width
     */
    public static int CANVAS_WIDTH = 0;
    /**
     * Canvas Height
     */
    public static int CANVAS_HEIGHT = 0;
    /**
     * Key Pad Up Pressed
     */
    public static final int UP_KEY = -1;
    /**
     * Key Pad Down Pressed
     */
    public static final int DOWN_KEY = -2;
    /**
     * Key Pad right Pressed
     */
    public static final int RIGHT_KEY = -4;
    /**
     * Key Pad Left Pressed
     */
    public static final int LEFT_KEY = -3;
    /**
     * Key Pad Enter/Center Pressed
     */
    public static final int OK_KEY = -5;
    /**
     * Key Pad Right Soft Key Pressed
     */
    public static final int RIGHT_SOFT_KEY = -7;
    /**
     * Key Pad Left Soft Key Pressed
     */
    public static final int LEFT_SOFT_KEY = -6;
    /**
     * Key Pad 0 Pressed
     */
    public static final int ZERO_KEY = 48;
    /**
     * Key Pad 1 Pressed
     */
    public static final int ONE_KEY = 49;
    /**
     * Key Pad 2 Pressed
     */
    public static final int TWO_KEY = 50;
    /**
     * Key Pad 3 Pressed
     */
    public static final int THREE_KEY = 51;
    /**
     * Key Pad 4 Pressed
     */
    public static final int FOUR_KEY = 52;
    /**
     * Key Pad 5 Pressed
     */
    public static final int FIVE_KEY = 53;
    /**
     * Key Pad 6 Pressed
     */
    public static final int SIX_KEY = 54;
    /**
     * Key Pad 7 Pressed
     */
    public static final int SEVEN_KEY = 55;
    /**
     * Key Pad 8 Pressed
     */
    public static final int EIGHT_KEY = 56;
    /**
     * Key Pad 9 Pressed
     */
    public static final int NINE_KEY = 57;
    /**
     * Key Pad * Pressed
     */
    public static final int ASTERIC_KEY = 42;
    /**
     * Key Pad Hash(#) Pressed
     */
    public static final int HASH_KEY = 35;
    /**
     * Key for Clear
     */
    public static final int CLEAR_KEY = -8;

    /**
     * These labels are plain case-sensitive strings, so any code that matches or stores under them
     * must use exactly this text, for example "Pin" rather than "PIN".
     */
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    /**
     * PROFILE_NAME, CONFERENCE_NUMBER, CONFERENCE_CODE and LEADER_PIN hold short field labels, not
     * values. Renaming one of these constants leaves its text unchanged, and changing the text
     * leaves its name unchanged.
     */
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";

    /**
     * Read with SMALL_LATTER: entry k, for k from 0 to 9, is the index where keypad digit k's
     * characters start, and entry k+1 is where they stop. Example: key 2 spans indices 32 to 35,
     * giving "abc2"; key 7 spans 52 to 56, giving "pqrs7"; key 9 spans 61 to 65, giving "wxyz9".
     * Entry 10 is 66, which equals the table's length. Key 0 spans 0 to 1, a space and "0".
     */
    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32,
                36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};

    /**
     * Each keypad group lists its letters or symbols and ends with its own digit, following the
     * usual phone layout. Key 0 is a space then '0', key 1 is twenty-nine punctuation marks then
     * '1', and keys 2 to 9 run from "abc2" through "wxyz9", 66 characters in all. The escaped
     * quote counts as one character, so inserting or removing any character shifts every later
     * boundary in CHARACTER_POSITION_ARRAY.
     */
    public static final String  SMALL_LATTER=" 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    /**
     * Colours are packed 0xRRGGBB ints, so 0xffffff has all three bytes at full value and is
     * white.
     */
    public static int appThemeColorCode = 0xffffff;
    /**
     * 0 has every colour byte cleared and is black.
     */
    public static int appFontColorCode = 0;
    /**
     * 0x008000 sets only the green byte, to 0x80, giving a medium green. None of these colours is
     * final, so a change reaches every reader.
     */
    public static int selectedAdsColorCode = 0x008000;
    /**
     * A single long string with no line breaks; wrapping it on screen is left to whatever draws
     * it.
     */
    public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
    /**
     * couples, couples_detail and couples_detail_SMS are indexed in parallel, so all three must keep
     * the same length and order, currently 10 entries each.
     */
    public static String[] couples = new String[]{
            "Guru Dutt and Waheeda Rehman", "Raj Kapoor and Nargis", "Sanjay Khan and Zeenat Aman",
            "Shatrughan Sinha and Reena Roy", "Kamal Hassan and Sarika", 
            "Dharmendra and Hema Malini", "Boney Kapoor and Sridevi", 
            "Shah Rukh Khan and Priyanka Chopra", "Hrithik Roshan and Barbara Mori",
            "Amitabh Bachchan and Rekha"};
       
    /**
     * Entry i is the text for couples[i]. Each entry is joined from literal pieces with +, which
     * the compiler folds into one constant string, so the splits cost nothing at run time. Several
     * entries use curly quotes and apostrophes outside ASCII, so the source must be compiled with
     * the encoding it was saved in, or those characters come out wrong. Some entries end in "..",
     * which is part of the stored text.
     */
    public static String[] couples_detail = new String[]{
            "Guru Dutt was a successful director, producer and actor, and was married to singer Geeta Roy."
            + " Things were fine till he met Waheeda Rehman and introduced her in his films. The growing"
            + " proximity between the two led to problems in his marital life, with Guru even separating from Geeta.",
            "Probably the most passionate romance of the whole lot, the Raj Kapoor-Nargis affair was quite"
            + " a talk of the whole nation! The fact that Raj was already married to Krishna Kapoor did not"
            + " deter Nargis from falling for him. The actor worked with his new-found love in as much as"
            + " 16 films, each film a clear picture of the passion they had for each other- be it Barsaat,"
            + " Awaara, or Shree 420! The iconic song “Pyaar Hua Ikraar Hua Hai” is still a mirror of their real-life love.",
            "The original seductress of B-town, Zeenat Aman redefined sex on screen and attracted a lot"
            + " of her co-stars, including Sanjay Khan. He was already married to Zarine Khan and had three"
            + " children, when he fell for Zeenie baby on the sets of a film. Sparks flew and they even got"
            + " married and lived together..",
            "Their on-screen jodi was a superhit, and their off-screen jodi was a smasher hit! After working"
            + " in a string of successful films, passion was bound to grow between the two. Shatrughan Sinha"
            + " was already married to Poonam, yet Reena wanted him to marry her. He refused, and Reena had"
            + " no other choice but to move on..",
            "Another typical Bollywood tale of multiple affairs and deceit, their story is one from which"
            + " every star wife must take a cue. A successful actor and filmmaker, Kamal Hassan was married"
            + " to classical dancer Vani Ganpathi. When she failed to conceive, Kamal moved closer to actress Sarika,"
            + " who became pregnant even before marriage. Sarika left her successful career at its peak,"
            + " to settle with Hassan, whom she married..",
            "One was the “He-Man of Bollywood” and the other was the “Dream Girl”. Something magical was"
            + " bound to happen when the two met. The couple was love-struck even though Dharmendra was married"
            + " to Prakash Kaur and had four children from her..",
            "Theirs is a typical case of love, deceit and breach of trust. Filmmaker Boney Kapoor was happily"
            + " married to Mona Shourie Kapoor and had two kids. But bad times started when Mona decided to"
            + " help Sridevi and give her shelter in their house. Cupid struck between Boney and Sridevi"
            + " and they shared a solid relationship, all the time Mona unaware of the betrayal.",
            "The Baadshah of Bollywood is known for his love for wife Gauri Khan. He has shared sizzling"
            + " hot chemistry with plenty of beautiful actresses like Kajol, Madhuri Dixit, Juhi Chawla,"
            + " Rani Mukerji and Preity Zinta, but never in the history of his career span was he ever"
            + " linked to any heroine.",
            "Hrithik Roshan and Suzanne are childhood sweethearts but during the shooting of ‘Kites’,"
            + " he apparently got too close to his co-star and Mexican model Barbara Mori, making Suzanne"
            + " insecure. What stirred up the situation was that Hrithik was all praises for Mori and her ‘professionalism’."
            + " Reportedly, Suzanne shifted to her parents’ house along with her kids.",
            "The best is for the last. The King of all Bollywood extramarital affairs definitely belongs"
            + " to Amitabh-Rekha-Jaya! The ‘Silsila’ which began decades ago continues to set tongues"
            + " wagging till date. Although our Angry Young Man was married to our sweet Guddi in 1973,"
            + " his affair with the demure Umrao Jaan became apparent when their film Silsila was released"
            + " in 1981. This film is considered as the real-life love triangle of the three involved.."};
    
    /**
     * This array currently duplicates couples_detail entry for entry. It is kept separate so the SMS
     * text can diverge from the on-screen detail.
     */
    public static String[] couples_detail_SMS = new String[]{
            "Guru Dutt was a successful director, producer and actor, and was married to singer Geeta Roy."
            + " Things were fine till he met Waheeda Rehman and introduced her in his films. The growing"
            + " proximity between the two led to problems in his marital life, with Guru even separating from Geeta.",
            "Probably the most passionate romance of the whole lot, the Raj Kapoor-Nargis affair was quite"
            + " a talk of the whole nation! The fact that Raj was already married to Krishna Kapoor did not"
            + " deter Nargis from falling for him. The actor worked with his new-found love in as much as"
            + " 16 films, each film a clear picture of the passion they had for each other- be it Barsaat,"
            + " Awaara, or Shree 420! The iconic song “Pyaar Hua Ikraar Hua Hai” is still a mirror of their real-life love.",
            "The original seductress of B-town, Zeenat Aman redefined sex on screen and attracted a lot"
            + " of her co-stars, including Sanjay Khan. He was already married to Zarine Khan and had three"
            + " children, when he fell for Zeenie baby on the sets of a film. Sparks flew and they even got"
            + " married and lived together..",
            "Their on-screen jodi was a superhit, and their off-screen jodi was a smasher hit! After working"
            + " in a string of successful films, passion was bound to grow between the two. Shatrughan Sinha"
            + " was already married to Poonam, yet Reena wanted him to marry her. He refused, and Reena had"
            + " no other choice but to move on..",
            "Another typical Bollywood tale of multiple affairs and deceit, their story is one from which"
            + " every star wife must take a cue. A successful actor and filmmaker, Kamal Hassan was married"
            + " to classical dancer Vani Ganpathi. When she failed to conceive, Kamal moved closer to actress Sarika,"
            + " who became pregnant even before marriage. Sarika left her successful career at its peak,"
            + " to settle with Hassan, whom she married..",
            "One was the “He-Man of Bollywood” and the other was the “Dream Girl”. Something magical was"
            + " bound to happen when the two met. The couple was love-struck even though Dharmendra was married"
            + " to Prakash Kaur and had four children from her..",
            "Theirs is a typical case of love, deceit and breach of trust. Filmmaker Boney Kapoor was happily"
            + " married to Mona Shourie Kapoor and had two kids. But bad times started when Mona decided to"
            + " help Sridevi and give her shelter in their house. Cupid struck between Boney and Sridevi"
            + " and they shared a solid relationship, all the time Mona unaware of the betrayal.",
            "The Baadshah of Bollywood is known for his love for wife Gauri Khan. He has shared sizzling"
            + " hot chemistry with plenty of beautiful actresses like Kajol, Madhuri Dixit, Juhi Chawla,"
            + " Rani Mukerji and Preity Zinta, but never in the history of his career span was he ever"
            + " linked to any heroine.",
            "Hrithik Roshan and Suzanne are childhood sweethearts but during the shooting of ‘Kites’,"
            + " he apparently got too close to his co-star and Mexican model Barbara Mori, making Suzanne"
            + " insecure. What stirred up the situation was that Hrithik was all praises for Mori and her ‘professionalism’."
            + " Reportedly, Suzanne shifted to her parents’ house along with her kids.",
            "The best is for the last. The King of all Bollywood extramarital affairs definitely belongs"
            + " to Amitabh-Rekha-Jaya! The ‘Silsila’ which began decades ago continues to set tongues"
            + " wagging till date. Although our Angry Young Man was married to our sweet Guddi in 1973,"
            + " his affair with the demure Umrao Jaan became apparent when their film Silsila was released"
            + " in 1981. This film is considered as the real-life love triangle of the three involved.."};
    /**
     * Static but not final, so code may replace this text at run time; like helpText it is one
     * string with no line breaks.
     */
    public static String disclaimer = "Application is only for entertainment purpose . Your use of any information or materials we shall not be liable. It shall be your own responsibility";
    /**
     * Describes both key and drag navigation in one sentence, so any change to how navigation
     * works should also be reflected here.
     */
    public static String helpText = "Move Right Left key / drag screen to navigate Image , click on detail to check detail about that Image";
    /**
     * Holds a web address for the privacy policy as a plain string; nothing in this class opens
     * it. ApplicationMidlet's iOpenUrl would pass it on unchanged, since it starts with "http".
     */
    public static String privacy_Policy = "http://publisher.example/privacypolicy.html";
    
}
