/*
 * One setter for the ring's cycle-stage info; MenstrualCalendarModel stores it unchanged in
 * stageInfo.
 */
package com.cy.itelring.mvp.model.modelInterface;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

/** The menstrual calendar's data. */
public interface IBaseMenstrualCalendarModel {
    void setMenstrualData(K6_DATA_TYPE_WOMAN_STAGE_INFO stageInfo);
}
