package at.melnemex.mbanking.models;

import java.io.Serializable;

/**
 * A document received from the backend: its name and its decoded bytes.
 */
public class Document implements Serializable {

    private String name;
    private byte[] data;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
