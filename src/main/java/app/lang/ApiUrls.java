package app.lang;

/**
 * Every endpoint repeats the same base host, so a host change must touch each entry.
 * privateMsgPath is the private-message upload path without that host.
 */
public final class ApiUrls {
    public static String getRequestUrl = "https://api.school.example/" + "API/GetRequest.php";
    public static String loginUrl = "https://api.school.example/" + "API/Login.php";
    public static String setRegIdUrl = "https://api.school.example/" + "API/SetRegID.php";
    public static String votingUrl = "https://api.school.example/" + "API/Voting.php";
    public static String chatUrl = "https://api.school.example/" + "API/Chat.php";
    public static String seenUrl = "https://api.school.example/" + "API/Seen.php";
    public static String privateMsgUploadUrl = "https://api.school.example/" + "Uploads/Private_MSG/";
    public static String adviceUploadUrl = "https://api.school.example/" + "Uploads/Advice/";
    public static String newsUploadUrl = "https://api.school.example/" + "Uploads/News/";
    public static String noteUploadUrl = "https://api.school.example/" + "Uploads/Note/";
    public static String privateMsgPath = "Uploads/Private_MSG/";

}
