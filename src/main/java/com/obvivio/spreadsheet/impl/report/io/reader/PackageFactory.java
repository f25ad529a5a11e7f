package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The factory for reading the report design.
 *
 */
public class PackageFactory {
    /**
     * A private constructor, so the class cannot be instantiated from outside; callers use the
     * static factory methods.
     */
    private PackageFactory() {
    }

    /**
     * Creates a {@code PackageFactory}.
     *
     * @param codeCoverageMarker The code coverage marker object.
     * @return A {@code PackageFactory} of reading the report design.
     */
    static PackageFactory createPackageFactory(CodeCoverageMarker codeCoverageMarker) {
        // The marker argument is not used. Each call returns a new, stateless factory.
        return new PackageFactory();
    }

    /**
     * Creates a {@code DesignReader} to read an open design file. The {@code DesignReader} is then used to read a design file.
     *
     * @param inputStream The open design file.
     * @return A {@code DesignReader} for the open design file.
     * @throws IOException        If there is a problem with the input stream.
     * @throws XMLStreamException If there is a problem with the XML stream.
     * @see #createDesignReader(File)
     */
    public static DesignReader createDesignReader(InputStream inputStream) throws IOException, XMLStreamException {
        // Each call returns a new reader with its own id maps, so one reader should be used for
        // one design only.
        return new DesignReader(inputStream);
    }

    /**
     * Creates a {@code DesignReader} to read a design file. The {@code DesignReader} is then used to read a design file.
     *
     * @param file The design file.
     * @return A {@code DesignReader} for the design file.
     * @throws IOException        If there is a problem with the file.
     * @throws XMLStreamException If there is a problem with the XML stream.
     * @see #createDesignReader(InputStream)
     */
    public static DesignReader createDesignReader(File file) throws IOException, XMLStreamException {
        return new DesignReader(file);
    }

}
