// Stand-in for an unidentified library interface (a FileChannel from a ParcelFileDescriptor) that R8 merged into app.ads2.MultiCallback.
package files;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelProvider {
    FileChannel openChannel() throws IOException;
}
