package app.xmldoc;

import node.Visitable;

import element.Element2;

/**
 * Visits elements.
 */
public interface ElementVisitor extends Visitable {

    /**
     * An element visit.
     * 
     * @param e
     *            the element to be visited
     * @throws parser.ParseFailure
     *             if something wrong.
     */
    void visit(Element2 e) throws parser.ParseFailure;
}
