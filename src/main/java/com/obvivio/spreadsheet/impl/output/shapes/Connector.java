package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Connector which can connect to other shapes.
 */
public interface Connector extends Shape {
    /**
     * The type of connector.
     *
     * @return Connector type
     */
    ConnectorType getType();

    /**
     * Styles the connector and adds arrows.
     *
     * @return Line format
     */
    LineFormat getFormat();
}
