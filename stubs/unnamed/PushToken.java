// Stands in for Firebase's InstanceIdResult (result of FirebaseInstanceId.b()).
package unnamed;

public class PushToken {

    private final String token;

    public PushToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
