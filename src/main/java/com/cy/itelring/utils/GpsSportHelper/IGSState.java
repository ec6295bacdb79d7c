package com.cy.itelring.utils.GpsSportHelper;

/** Control of a running outdoor sport; actions are GSState's sensor bits. */
public interface IGSState {
    void addAction(int action);

    void removeAction(int action);

    void pause();

    void restart();

    void stop();
}
