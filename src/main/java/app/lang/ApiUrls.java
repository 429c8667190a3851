package app.lang;

/**
 * Every endpoint is built on baseUrl, read once from the system property school.baseUrl.
 * privateMsgPath is the private-message upload path without that host.
 */
public final class ApiUrls {
    public static String baseUrl = System.getProperty("school.baseUrl", "https://api.school.example/");
    public static String getRequestUrl = baseUrl + "API/GetRequest.php";
    public static String loginUrl = baseUrl + "API/Login.php";
    public static String setRegIdUrl = baseUrl + "API/SetRegID.php";
    public static String votingUrl = baseUrl + "API/Voting.php";
    public static String chatUrl = baseUrl + "API/Chat.php";
    public static String seenUrl = baseUrl + "API/Seen.php";
    public static String privateMsgUploadUrl = baseUrl + "Uploads/Private_MSG/";
    public static String adviceUploadUrl = baseUrl + "Uploads/Advice/";
    public static String newsUploadUrl = baseUrl + "Uploads/News/";
    public static String noteUploadUrl = baseUrl + "Uploads/Note/";
    public static String privateMsgPath = "Uploads/Private_MSG/";

}
