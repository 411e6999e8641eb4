package app.date;

public class StorageException2 extends RuntimeException {

    public StorageException2() {

        super();

    }

}
