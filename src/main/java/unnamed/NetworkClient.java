package unnamed;

public class NetworkClient {
}
