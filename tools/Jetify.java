// Build-time tool (run by tools/android-res.sh): rewrites an AAR built against the old
// android.support libraries (SmartRefreshLayout) to AndroidX, in place.
//   java -cp 'target/jetifier/*' tools/Jetify.java FILE.aar...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        for (String name : args) {
            File in = new File(name);
            File out = new File(name + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
