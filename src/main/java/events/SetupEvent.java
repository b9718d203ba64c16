package events;

/** The setup wizard's analytics events, logged under their lower-case names. */
public enum SetupEvent {
  CONFIG_PAGE,
  CONFIG_LANDED,
  ENABLE_CLICKED,
  ENABLE_STEP_CLICKED,
  ENABLE_COMPLETED,
  ENABLE_PRIVACY_PROMPT_CLICKED,
  CHOOSE_CLICKED,
  CHOOSE_STEP_CLICKED,
  CHOOSE_COMPLETED,
  CHOOSE_STEP_COMPLETED,
  CHOOSE_STEP_COMPLETED_FROM_EASY_CONFIG;

  public String eventName() {
    return name().toLowerCase();
  }
}
