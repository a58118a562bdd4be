package app.frame.net;

/**
 * The page a request is made for, with what the page's lists ask for: the soft list it shows
 * (1 games in test and open for reservation, 2 games the player has not reserved yet).
 */
public class RequestParams implements RequestOwner {

    private final int listType;

    public RequestParams(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }
}
